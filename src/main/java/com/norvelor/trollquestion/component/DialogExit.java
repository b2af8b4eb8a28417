/*
 * A confirmation dialog shown over MenuActivity. It loads the exit layout and puts an ad into that
 * layout's container. Its two buttons both close the dialog, and only the yes button then calls
 * the activity's destroy().
 */
package com.norvelor.trollquestion.component;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvelor.trollquestion.MenuActivity;
import com.norvelor.trollquestion.R;
import com.norvelor.trollquestion.unity.UtilDialog;

public class DialogExit extends Dialog
{
    MenuActivity context;
    LinearLayout ll_admob;


    public DialogExit(MenuActivity context)
    {
        super(context);
        this.context = context;
        UtilDialog.iniDialog(this);

        setContentView(R.layout.dialog_exit);
        ll_admob = (LinearLayout) findViewById(R.id.ll_dia_exit);
        // This must come after setContentView, because findViewById only finds the container once
        // the layout is loaded.
        MenuActivity.attachAdmob(ll_admob);

        Button button_no = (Button)findViewById(R.id.btn_no);
        button_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Button button_yes = (Button)findViewById(R.id.btn_yes);
        button_yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The dialog is closed before destroy() runs, so it is not left showing on the
                // activity's window.
                dismiss();
                context.destroy();
            }
        });

    }

}
