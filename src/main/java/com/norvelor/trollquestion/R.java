package com.norvelor.trollquestion;

public final class R {
    public static final class anim {
        public static final int flash=0x7f040000;
        public static final int imrotation=0x7f040001;
        public static final int imrotation360=0x7f040002;
        public static final int movelist=0x7f040003;
        public static final int namecom=0x7f040004;
        public static final int rotate_picture=0x7f040005;
        public static final int rotation=0x7f040006;
        public static final int rotation360=0x7f040007;
        public static final int scale=0x7f040008;
        public static final int slide_in_bottom_dialog=0x7f040009;
        public static final int slide_in_left=0x7f04000a;
        public static final int slide_in_leftvsro=0x7f04000b;
        public static final int slide_in_right=0x7f04000c;
        public static final int slide_in_rightvsro=0x7f04000d;
        public static final int slide_in_top_dialog=0x7f04000e;
        public static final int slide_out_bottom_dialog=0x7f04000f;
        public static final int slide_out_left=0x7f040010;
        public static final int slide_out_right=0x7f040011;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ans=0x7f020000;
        public static final int ans0=0x7f020001;
        public static final int ans1=0x7f020002;
        public static final int ans10=0x7f020003;
        public static final int ans11=0x7f020004;
        public static final int ans12=0x7f020005;
        public static final int ans13=0x7f020006;
        public static final int ans14=0x7f020007;
        public static final int ans2=0x7f020008;
        public static final int ans3=0x7f020009;
        public static final int ans4=0x7f02000a;
        public static final int ans5=0x7f02000b;
        public static final int ans6=0x7f02000c;
        public static final int ans7=0x7f02000d;
        public static final int ans8=0x7f02000e;
        public static final int ans9=0x7f02000f;
        public static final int bg_ans=0x7f020010;
        public static final int bg_ans2=0x7f020011;
        public static final int bg_dialog=0x7f020012;
        public static final int bg_null=0x7f020013;
        public static final int bg_nus=0x7f020014;
        public static final int button_bg_min=0x7f020015;
        public static final int choilai=0x7f020016;
        public static final int diff=0x7f020017;
        public static final int exit=0x7f020018;
        public static final int fb=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int icon=0x7f02001b;
        public static final int imagehoi=0x7f02001c;
        public static final int lifesaver=0x7f02001d;
        public static final int more=0x7f02001e;
        public static final int namecome=0x7f02001f;
        public static final int playgame=0x7f020020;
        public static final int ques=0x7f020021;
        public static final int rate=0x7f020022;
        public static final int sche=0x7f020023;
        public static final int soundoff=0x7f020024;
        public static final int soundon=0x7f020025;
        public static final int sub=0x7f020026;
        public static final int troll=0x7f020027;
        public static final int troll2=0x7f020028;
        public static final int web=0x7f020029;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0025;
        public static final int banner_admob=0x7f0a000d;
        public static final int btn_ans1=0x7f0a000e;
        public static final int btn_ans2=0x7f0a000f;
        public static final int btn_ans3=0x7f0a0010;
        public static final int btn_ans4=0x7f0a0011;
        public static final int btn_choilai=0x7f0a0017;
        public static final int btn_gamewin=0x7f0a0018;
        public static final int btn_no=0x7f0a0003;
        public static final int btn_share_over=0x7f0a0016;
        public static final int btn_sohieucauhoi=0x7f0a0007;
        public static final int btn_yes=0x7f0a0002;
        public static final int im_cauhoi=0x7f0a0008;
        public static final int im_life=0x7f0a000a;
        public static final int imageView1=0x7f0a0014;
        public static final int img_facebook=0x7f0a0023;
        public static final int img_goexit=0x7f0a0022;
        public static final int img_goflappy=0x7f0a001b;
        public static final int img_goplay=0x7f0a001f;
        public static final int img_gorate=0x7f0a0024;
        public static final int img_moreapp=0x7f0a001c;
        public static final int ll_admobover=0x7f0a0015;
        public static final int ll_admobwin=0x7f0a0019;
        public static final int ll_body=0x7f0a000c;
        public static final int ll_btn=0x7f0a0001;
        public static final int ll_dia_exit=0x7f0a0004;
        public static final int ll_head=0x7f0a0006;
        public static final int ll_menu_bot=0x7f0a0021;
        public static final int ll_menu_mid=0x7f0a001e;
        public static final int ll_menu_top=0x7f0a001a;
        public static final int relative=0x7f0a0000;
        public static final int textView1=0x7f0a0012;
        public static final int tv_cauhoi=0x7f0a0009;
        public static final int tv_fb=0x7f0a0013;
        public static final int tv_life=0x7f0a000b;
        public static final int tv_ques=0x7f0a0005;
        public static final int view1=0x7f0a001d;
        public static final int view2=0x7f0a0020;
    }
    public static final class layout {
        public static final int dialog_exit=0x7f030000;
        public static final int game_layout=0x7f030001;
        public static final int gameover_layout=0x7f030002;
        public static final int gamewin_layout=0x7f030003;
        public static final int menu_layout=0x7f030004;
    }
    public static final class menu {
        public static final int game=0x7f090000;
    }
    public static final class raw {
        public static final int background1=0x7f050000;
        public static final int chienthang=0x7f050001;
        public static final int falsesound=0x7f050002;
        public static final int thuacuoc=0x7f050003;
        public static final int timecount=0x7f050004;
        public static final int winsound=0x7f050005;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int txt_cauhoi=0x7f080003;
        public static final int txt_cautraloi=0x7f080006;
        public static final int txt_chiso=0x7f080004;
        public static final int txt_link=0x7f080002;
        public static final int txt_life=0x7f080005;
        public static final int Animations=0x7f080007;
        public static final int Animations_Activity=0x7f080008;
        public static final int Animations_Dialog=0x7f080009;
    }
}
