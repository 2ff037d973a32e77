package com.mivilor.livewall.sillycat;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int foreground1=0x7f050000;
    }
    public static final class dimen {
        public static final int text_size_medium=0x7f060000;
    }
    public static final class drawable {
        public static final int bearlicks=0x7f020000;
        public static final int boat=0x7f020001;
        public static final int brokephone=0x7f020002;
        public static final int btn_black=0x7f020003;
        public static final int btn_custom=0x7f020004;
        public static final int btn_orange=0x7f020005;
        public static final int btn_red=0x7f020006;
        public static final int btn_red_matte=0x7f020007;
        public static final int bubbles=0x7f020008;
        public static final int burnphone=0x7f020009;
        public static final int cat=0x7f02000a;
        public static final int catsounds=0x7f02000b;
        public static final int close=0x7f02000c;
        public static final int clown=0x7f02000d;
        public static final int dancecat=0x7f02000e;
        public static final int dandelion=0x7f02000f;
        public static final int devil=0x7f020010;
        public static final int dollar=0x7f020011;
        public static final int eye11=0x7f020012;
        public static final int eye12=0x7f020013;
        public static final int eye13=0x7f020014;
        public static final int eye21=0x7f020015;
        public static final int eye22=0x7f020016;
        public static final int eye23=0x7f020017;
        public static final int eye31=0x7f020018;
        public static final int eye32=0x7f020019;
        public static final int eye33=0x7f02001a;
        public static final int fish=0x7f02001b;
        public static final int fishtank=0x7f02001c;
        public static final int funnycamera=0x7f02001d;
        public static final int ghostprank=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int ic_tab_kid=0x7f020020;
        public static final int ic_tab_kid_selected=0x7f020021;
        public static final int ic_tab_kid_unselected=0x7f020022;
        public static final int ic_tab_photo=0x7f020023;
        public static final int ic_tab_photo_selected=0x7f020024;
        public static final int ic_tab_photo_unselected=0x7f020025;
        public static final int ic_tab_prank=0x7f020026;
        public static final int ic_tab_prank_selected=0x7f020027;
        public static final int ic_tab_prank_unselected=0x7f020028;
        public static final int ic_tab_talk=0x7f020029;
        public static final int ic_tab_talk_selected=0x7f02002a;
        public static final int ic_tab_talk_unselected=0x7f02002b;
        public static final int ic_tab_top=0x7f02002c;
        public static final int ic_tab_top_selected=0x7f02002d;
        public static final int ic_tab_top_unselected=0x7f02002e;
        public static final int kidsframes=0x7f02002f;
        public static final int kissing=0x7f020030;
        public static final int liedetector=0x7f020031;
        public static final int loveframes=0x7f020032;
        public static final int marker=0x7f020033;
        public static final int newyear=0x7f020034;
        public static final int oldphoto=0x7f020035;
        public static final int panda=0x7f020036;
        public static final int parrot=0x7f020037;
        public static final int photoeffects=0x7f020038;
        public static final int piano=0x7f020039;
        public static final int pipe=0x7f02003a;
        public static final int princess=0x7f02003b;
        public static final int retrophoto=0x7f02003c;
        public static final int russian=0x7f02003d;
        public static final int screen1=0x7f02003e;
        public static final int sketchme=0x7f02003f;
        public static final int sleephippo=0x7f020040;
        public static final int sleeppanda=0x7f020041;
        public static final int snow=0x7f020042;
        public static final int spraypaint=0x7f020043;
        public static final int talkingbaby=0x7f020044;
        public static final int thumbnail=0x7f020045;
        public static final int ufoprank=0x7f020046;
        public static final int wolf=0x7f020047;
        public static final int zombieprank=0x7f020048;
    }
    public static final class id {
        public static final int adView=0x7f090004;
        public static final int adWebView=0x7f090002;
        public static final int backToAll=0x7f090012;
        public static final int home=0x7f090003;
        public static final int home_btn1=0x7f090009;
        public static final int home_btn10=0x7f090018;
        public static final int home_btn1001=0x7f090006;
        public static final int home_btn1002=0x7f090005;
        public static final int home_btn1003=0x7f090011;
        public static final int home_btn101=0x7f090021;
        public static final int home_btn102=0x7f090022;
        public static final int home_btn103=0x7f090023;
        public static final int home_btn104=0x7f090024;
        public static final int home_btn105=0x7f090025;
        public static final int home_btn106=0x7f090026;
        public static final int home_btn11=0x7f090007;
        public static final int home_btn12=0x7f090008;
        public static final int home_btn2=0x7f09000a;
        public static final int home_btn3=0x7f09000b;
        public static final int home_btn4=0x7f09000c;
        public static final int home_btn5=0x7f09000d;
        public static final int home_btn6=0x7f09000e;
        public static final int home_btn6992=0x7f090001;
        public static final int home_btn7=0x7f090015;
        public static final int home_btn8=0x7f090016;
        public static final int home_btn80=0x7f09001d;
        public static final int home_btn81=0x7f09001e;
        public static final int home_btn82=0x7f09001f;
        public static final int home_btn87=0x7f09001a;
        public static final int home_btn88=0x7f09001b;
        public static final int home_btn89=0x7f09001c;
        public static final int home_btn9=0x7f090017;
        public static final int instructions=0x7f090010;
        public static final int mainLayout=0x7f090000;
        public static final int tab10=0x7f090013;
        public static final int tab11=0x7f090014;
        public static final int tab12=0x7f090019;
        public static final int tab13=0x7f090020;
        public static final int tableLayout=0x7f09000f;
    }
    public static final class layout {
        public static final int appwall=0x7f030000;
        public static final int home=0x7f030001;
        public static final int main=0x7f030002;
        public static final int moreapps=0x7f030003;
        public static final int morewallpapers=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int wallpaper_desc=0x7f070002;
        public static final int wallpaper_name=0x7f070001;
    }
    public static final class style {
        public static final int HomeButton=0x7f080000;
    }
    public static final class xml {
        public static final int droid_wallpaper=0x7f040000;
    }
}
