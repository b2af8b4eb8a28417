/*
 * Shared static values: a current-question string, a limit of 30, four size steps and the mutable
 * DAPAN.
 */
package com.norvelor.trollquestion.unity;

public class Constant {
    public static final String currentQues = "curentQues";
    public static final int MAX_QES = 30;

    public static final int  TINY = 12, NORMAL = 20 , LARGE = 24, HUGE = 32;
    public static String DAPAN = "A";

}
