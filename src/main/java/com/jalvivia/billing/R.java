package com.jalvivia.billing;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static int locationsOptions=0x7f0b0000;
        public static int locationsValues=0x7f0b0001;
        public static int listOptions=0x7f0b0002;
        public static int listValues=0x7f0b0003;
    }
    public static final class attr {
        public static int alignmentMode=0x7f010000;
        public static int columnCount=0x7f010002;
        public static int columnOrderPreserved=0x7f010005;
        public static int layout_columnSpan=0x7f010008;
        public static int layout_row=0x7f010006;
        public static int layout_rowSpan=0x7f010007;
        public static int rowCount=0x7f010001;
        public static int rowOrderPreserved=0x7f010004;
        public static int useDefaultMargins=0x7f010003;
    }
    public static final class color {
        public static int colorSemiTransparent=0x7f070000;
    }
    public static final class dimen {
        public static int default_gap=0x7f090015;
        public static int fontBigText=0x7f090012;
        public static int fontHeader=0x7f090010;
        public static int fontNormal=0x7f090013;
        public static int fontSmall=0x7f090014;
        public static int fontSubHeader=0x7f090011;
        public static int spacer1=0x7f090001;
        public static int spacer10=0x7f090004;
        public static int spacer100=0x7f09000a;
        public static int spacer15=0x7f090005;
        public static int spacer150=0x7f09000b;
        public static int spacer200=0x7f09000c;
        public static int spacer25=0x7f090006;
        public static int spacer250=0x7f09000d;
        public static int spacer3=0x7f090002;
        public static int spacer30=0x7f090007;
        public static int spacer300=0x7f09000e;
        public static int spacer450=0x7f09000f;
        public static int spacer5=0x7f090003;
        public static int spacer50=0x7f090008;
        public static int spacer75=0x7f090009;
        public static int zero=0x7f090000;
    }
    public static final class drawable {
        public static int asteroids=0x7f020000;
        public static int color_blue=0x7f020001;
        public static int color_green=0x7f020002;
        public static int color_red=0x7f020003;
        public static int effects=0x7f020004;
        public static int enemy=0x7f020005;
        public static int explosion=0x7f020006;
        public static int font=0x7f020007;
        public static int icon=0x7f020008;
        public static int image_unknown=0x7f020009;
        public static int location_blue=0x7f02000a;
        public static int location_blue_big=0x7f02000b;
        public static int location_green=0x7f02000c;
        public static int location_green_big=0x7f02000d;
        public static int location_red=0x7f02000e;
        public static int location_red_big=0x7f02000f;
        public static int location_white=0x7f020010;
        public static int location_white_big=0x7f020011;
        public static int logo=0x7f020012;
        public static int planets=0x7f020013;
        public static int player=0x7f020014;
        public static int universe=0x7f020015;
    }
    public static final class id {
        public static int alignBounds=0x7f080000;
        public static int alignMargins=0x7f080001;
        public static int lblMessage=0x7f080006;
        public static int lblTitle=0x7f08000d;
        public static int seekBarPrefBarContainer=0x7f08000b;
        public static int seekBarPrefUnitsLeft=0x7f08000a;
        public static int seekBarPrefUnitsRight=0x7f080008;
        public static int seekBarPrefValue=0x7f080009;
        public static int tab1=0x7f080003;
        public static int tab2=0x7f080004;
        public static int tab3=0x7f080005;
        public static int tabHost=0x7f080002;
        public static int tabsLayout=0x7f08000c;
        public static int wndToast=0x7f080007;
    }
    public static final class layout {
        public static int activity_host=0x7f030000;
        public static int dialog_host=0x7f030001;
        public static int dialog_progress=0x7f030002;
        public static int dialog_toast=0x7f030003;
        public static int seek_bar_preference=0x7f030004;
        public static int widget_tab=0x7f030005;
    }
    public static final class raw {
        public static int asteroids=0x7f060000;
        public static int effects=0x7f060001;
        public static int enemy=0x7f060002;
        public static int explosion=0x7f060003;
        public static int font=0x7f060004;
        public static int location_blue=0x7f060005;
        public static int location_blue_big=0x7f060006;
        public static int location_green=0x7f060007;
        public static int location_green_big=0x7f060008;
        public static int location_red=0x7f060009;
        public static int location_red_big=0x7f06000a;
        public static int location_white=0x7f06000b;
        public static int location_white_big=0x7f06000c;
        public static int planets=0x7f06000d;
        public static int player=0x7f06000e;
        public static int universe=0x7f06000f;
    }
    public static final class string {
        public static int CATEGORY_COMMON=0x7f0c0013;
        public static int CATEGORY_GAMEPLAY=0x7f0c0012;
        public static int CATEGORY_GRAPHICS=0x7f0c0011;
        public static int CATEGORY_PERFORMANCE=0x7f0c0010;
        public static int DESCRIPTION_ASTEROIDS=0x7f0c001f;
        public static int DESCRIPTION_BONUSES=0x7f0c0020;
        public static int DESCRIPTION_BONUSES_PERIOD=0x7f0c0021;
        public static int DESCRIPTION_BOSSES=0x7f0c0024;
        public static int DESCRIPTION_DUST_COUNT=0x7f0c0023;
        public static int DESCRIPTION_DUST_VELOCITY=0x7f0c0022;
        public static int DESCRIPTION_ENEMIES_PERIOD=0x7f0c0027;
        public static int DESCRIPTION_LOCATION=0x7f0c001e;
        public static int DESCRIPTION_UNLOCK=0x7f0c0025;
        public static int DESCRIPTION_VOTE=0x7f0c0026;
        public static int KEY_ASTEROIDS=0x7f0c000a;
        public static int KEY_BONUSES=0x7f0c0002;
        public static int KEY_BONUSES_PERIOD=0x7f0c0001;
        public static int KEY_BOSSES=0x7f0c0003;
        public static int KEY_CATEGORY_GAMEPLAY=0x7f0c0006;
        public static int KEY_CATEGORY_GRAPHICS=0x7f0c0007;
        public static int KEY_CATEGORY_PERFORMANCE=0x7f0c0008;
        public static int KEY_DUST_COUNT=0x7f0c000c;
        public static int KEY_DUST_VELOCITY=0x7f0c000b;
        public static int KEY_ENEMIES_PERIOD=0x7f0c0000;
        public static int KEY_LOCATION=0x7f0c0009;
        public static int KEY_UNLOCK=0x7f0c0004;
        public static int KEY_VOTE=0x7f0c0005;
        public static int MESSAGE_UNLOCK_THANKS=0x7f0c000f;
        public static int OPTION_ASTEROIDS=0x7f0c0015;
        public static int OPTION_BONUSES=0x7f0c0016;
        public static int OPTION_BONUSES_PERIOD=0x7f0c0017;
        public static int OPTION_BOSSES=0x7f0c001a;
        public static int OPTION_DUST_COUNT=0x7f0c0019;
        public static int OPTION_DUST_VELOCITY=0x7f0c0018;
        public static int OPTION_ENEMIES_PERIOD=0x7f0c001d;
        public static int OPTION_LOCATION=0x7f0c0014;
        public static int OPTION_UNLOCK=0x7f0c001b;
        public static int OPTION_VOTE=0x7f0c001c;
        public static int WALLPAPER_DESCRIPTION=0x7f0c000d;
        public static int WALLPAPER_TITLE=0x7f0c000e;
    }
    public static final class style {
        public static int layoutBar=0x7f0a0005;
        public static int layoutFiller=0x7f0a0003;
        public static int layoutMatcher=0x7f0a0004;
        public static int layoutWrapper=0x7f0a0002;
        public static int ventaDialog=0x7f0a0008;
        public static int ventaHorizontalLayout=0x7f0a0007;
        public static int ventaTheme=0x7f0a0000;
        public static int ventaThemeFullscreen=0x7f0a0001;
        public static int ventaVerticalLayout=0x7f0a0006;
    }
    public static final class xml {
        public static int settings=0x7f050000;
        public static int universe=0x7f050001;
        public static int wallpaper=0x7f050002;
    }
    public static final class styleable {
        public static final int[] GridLayout={ 0x010100c4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
        public static int GridLayout_alignmentMode=1;
        public static int GridLayout_android_orientation=0;
        public static int GridLayout_columnCount=3;
        public static int GridLayout_columnOrderPreserved=6;
        public static int GridLayout_rowCount=2;
        public static int GridLayout_rowOrderPreserved=5;
        public static int GridLayout_useDefaultMargins=4;
        public static final int[] GridLayout_Layout={ 0x010100b3, 0x0101014c, 0x7f010006, 0x7f010007, 0x7f010008 };
        public static int GridLayout_Layout_android_layout_column=1;
        public static int GridLayout_Layout_android_layout_gravity=0;
        public static int GridLayout_Layout_layout_columnSpan=4;
        public static int GridLayout_Layout_layout_row=2;
        public static int GridLayout_Layout_layout_rowSpan=3;
        public static final int[] ViewGroup_MarginLayout={ 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa };
        public static int ViewGroup_MarginLayout_android_layout_margin=0;
        public static int ViewGroup_MarginLayout_android_layout_marginBottom=4;
        public static int ViewGroup_MarginLayout_android_layout_marginLeft=1;
        public static int ViewGroup_MarginLayout_android_layout_marginRight=3;
        public static int ViewGroup_MarginLayout_android_layout_marginTop=2;
    }
    public static final class anim {
        public static int fade_in=0x7f040000;
        public static int fade_out=0x7f040001;
        public static int hold=0x7f040002;
    }
}
