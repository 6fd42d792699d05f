package com.module.oplus;

import android.support.annotation.DrawableRes;

/**
 * Holds int constants that mirror drawable resource IDs. Every field is a static final int set
 * from a literal, so each is a compile-time constant. It can appear in annotation arguments and in
 * switch case labels, and javac copies the value into every class that reads it. A changed value
 * therefore reaches callers only once they are recompiled too.
 */
public final class R2 {
  /**
   * Drawable resource IDs for emoji images, named after their code points.
   */
  public static final class drawable {
    /**
     * IDs rise by exactly one per field in declaration order, from 0x7f09043f here to 0x7f090547
     * on the last field. That gives 0x547 - 0x43f + 1 = 265 constants, one per field. Fields are
     * also in ascending order of name, so name order and ID order agree.
     */
    @DrawableRes public static final int emoji_1f1ea_1f1f7=0x7f09043f;
    @DrawableRes public static final int emoji_1f1ea_1f1f8=0x7f090440;
    @DrawableRes public static final int emoji_1f1ea_1f1f9=0x7f090441;
    @DrawableRes public static final int emoji_1f1ea_1f1fa=0x7f090442;
    @DrawableRes public static final int emoji_1f1eb_1f1ee=0x7f090443;
    @DrawableRes public static final int emoji_1f1eb_1f1ef=0x7f090444;
    @DrawableRes public static final int emoji_1f1eb_1f1f0=0x7f090445;
    @DrawableRes public static final int emoji_1f1eb_1f1f2=0x7f090446;
    @DrawableRes public static final int emoji_1f1eb_1f1f4=0x7f090447;
    @DrawableRes public static final int emoji_1f1eb_1f1f7=0x7f090448;
    @DrawableRes public static final int emoji_1f1ec_1f1e6=0x7f090449;
    @DrawableRes public static final int emoji_1f1ec_1f1e7=0x7f09044a;
    @DrawableRes public static final int emoji_1f1ec_1f1e9=0x7f09044b;
    @DrawableRes public static final int emoji_1f1ec_1f1ea=0x7f09044c;
    @DrawableRes public static final int emoji_1f1ec_1f1eb=0x7f09044d;
    @DrawableRes public static final int emoji_1f1ec_1f1ec=0x7f09044e;
    @DrawableRes public static final int emoji_1f1ec_1f1ed=0x7f09044f;
    @DrawableRes public static final int emoji_1f1ec_1f1ee=0x7f090450;
    @DrawableRes public static final int emoji_1f1ec_1f1f1=0x7f090451;
    @DrawableRes public static final int emoji_1f1ec_1f1f2=0x7f090452;
    @DrawableRes public static final int emoji_1f1ec_1f1f3=0x7f090453;
    @DrawableRes public static final int emoji_1f1ec_1f1f5=0x7f090454;
    @DrawableRes public static final int emoji_1f1ec_1f1f6=0x7f090455;
    @DrawableRes public static final int emoji_1f1ec_1f1f7=0x7f090456;
    @DrawableRes public static final int emoji_1f1ec_1f1f8=0x7f090457;
    @DrawableRes public static final int emoji_1f1ec_1f1f9=0x7f090458;
    @DrawableRes public static final int emoji_1f1ec_1f1fa=0x7f090459;
    @DrawableRes public static final int emoji_1f1ec_1f1fc=0x7f09045a;
    @DrawableRes public static final int emoji_1f1ec_1f1fe=0x7f09045b;
    @DrawableRes public static final int emoji_1f1ed_1f1f0=0x7f09045c;
    @DrawableRes public static final int emoji_1f1ed_1f1f2=0x7f09045d;
    @DrawableRes public static final int emoji_1f1ed_1f1f3=0x7f09045e;
    @DrawableRes public static final int emoji_1f1ed_1f1f7=0x7f09045f;
    @DrawableRes public static final int emoji_1f1ed_1f1f9=0x7f090460;
    @DrawableRes public static final int emoji_1f1ed_1f1fa=0x7f090461;
    @DrawableRes public static final int emoji_1f1ee_1f1e8=0x7f090462;
    @DrawableRes public static final int emoji_1f1ee_1f1e9=0x7f090463;
    @DrawableRes public static final int emoji_1f1ee_1f1ea=0x7f090464;
    @DrawableRes public static final int emoji_1f1ee_1f1f1=0x7f090465;
    @DrawableRes public static final int emoji_1f1ee_1f1f2=0x7f090466;
    @DrawableRes public static final int emoji_1f1ee_1f1f3=0x7f090467;
    @DrawableRes public static final int emoji_1f1ee_1f1f4=0x7f090468;
    @DrawableRes public static final int emoji_1f1ee_1f1f6=0x7f090469;
    @DrawableRes public static final int emoji_1f1ee_1f1f7=0x7f09046a;
    @DrawableRes public static final int emoji_1f1ee_1f1f8=0x7f09046b;
    @DrawableRes public static final int emoji_1f1ee_1f1f9=0x7f09046c;
    @DrawableRes public static final int emoji_1f1ef_1f1ea=0x7f09046d;
    @DrawableRes public static final int emoji_1f1ef_1f1f2=0x7f09046e;
    @DrawableRes public static final int emoji_1f1ef_1f1f4=0x7f09046f;
    @DrawableRes public static final int emoji_1f1ef_1f1f5=0x7f090470;
    @DrawableRes public static final int emoji_1f1f0_1f1ea=0x7f090471;
    @DrawableRes public static final int emoji_1f1f0_1f1ec=0x7f090472;
    @DrawableRes public static final int emoji_1f1f0_1f1ed=0x7f090473;
    @DrawableRes public static final int emoji_1f1f0_1f1ee=0x7f090474;
    @DrawableRes public static final int emoji_1f1f0_1f1f2=0x7f090475;
    @DrawableRes public static final int emoji_1f1f0_1f1f3=0x7f090476;
    @DrawableRes public static final int emoji_1f1f0_1f1f5=0x7f090477;
    @DrawableRes public static final int emoji_1f1f0_1f1f7=0x7f090478;
    @DrawableRes public static final int emoji_1f1f0_1f1fc=0x7f090479;
    @DrawableRes public static final int emoji_1f1f0_1f1fe=0x7f09047a;
    @DrawableRes public static final int emoji_1f1f0_1f1ff=0x7f09047b;
    @DrawableRes public static final int emoji_1f1f1_1f1e6=0x7f09047c;
    @DrawableRes public static final int emoji_1f1f1_1f1e7=0x7f09047d;
    @DrawableRes public static final int emoji_1f1f1_1f1e8=0x7f09047e;
    @DrawableRes public static final int emoji_1f1f1_1f1ee=0x7f09047f;
    @DrawableRes public static final int emoji_1f1f1_1f1f0=0x7f090480;
    @DrawableRes public static final int emoji_1f1f1_1f1f7=0x7f090481;
    @DrawableRes public static final int emoji_1f1f1_1f1f8=0x7f090482;
    @DrawableRes public static final int emoji_1f1f1_1f1f9=0x7f090483;
    @DrawableRes public static final int emoji_1f1f1_1f1fa=0x7f090484;
    @DrawableRes public static final int emoji_1f1f1_1f1fb=0x7f090485;
    @DrawableRes public static final int emoji_1f1f1_1f1fe=0x7f090486;
    @DrawableRes public static final int emoji_1f1f2_1f1e6=0x7f090487;
    @DrawableRes public static final int emoji_1f1f2_1f1e8=0x7f090488;
    @DrawableRes public static final int emoji_1f1f2_1f1e9=0x7f090489;
    @DrawableRes public static final int emoji_1f1f2_1f1ea=0x7f09048a;
    @DrawableRes public static final int emoji_1f1f2_1f1eb=0x7f09048b;
    @DrawableRes public static final int emoji_1f1f2_1f1ec=0x7f09048c;
    @DrawableRes public static final int emoji_1f1f2_1f1ed=0x7f09048d;
    @DrawableRes public static final int emoji_1f1f2_1f1f0=0x7f09048e;
    @DrawableRes public static final int emoji_1f1f2_1f1f1=0x7f09048f;
    @DrawableRes public static final int emoji_1f1f2_1f1f2=0x7f090490;
    @DrawableRes public static final int emoji_1f1f2_1f1f3=0x7f090491;
    @DrawableRes public static final int emoji_1f1f2_1f1f4=0x7f090492;
    @DrawableRes public static final int emoji_1f1f2_1f1f5=0x7f090493;
    @DrawableRes public static final int emoji_1f1f2_1f1f6=0x7f090494;
    @DrawableRes public static final int emoji_1f1f2_1f1f7=0x7f090495;
    @DrawableRes public static final int emoji_1f1f2_1f1f8=0x7f090496;
    @DrawableRes public static final int emoji_1f1f2_1f1f9=0x7f090497;
    @DrawableRes public static final int emoji_1f1f2_1f1fa=0x7f090498;
    @DrawableRes public static final int emoji_1f1f2_1f1fb=0x7f090499;
    @DrawableRes public static final int emoji_1f1f2_1f1fc=0x7f09049a;
    @DrawableRes public static final int emoji_1f1f2_1f1fd=0x7f09049b;
    @DrawableRes public static final int emoji_1f1f2_1f1fe=0x7f09049c;
    @DrawableRes public static final int emoji_1f1f2_1f1ff=0x7f09049d;
    @DrawableRes public static final int emoji_1f1f3_1f1e6=0x7f09049e;
    @DrawableRes public static final int emoji_1f1f3_1f1e8=0x7f09049f;
    @DrawableRes public static final int emoji_1f1f3_1f1ea=0x7f0904a0;
    @DrawableRes public static final int emoji_1f1f3_1f1eb=0x7f0904a1;
    @DrawableRes public static final int emoji_1f1f3_1f1ec=0x7f0904a2;
    @DrawableRes public static final int emoji_1f1f3_1f1ee=0x7f0904a3;
    @DrawableRes public static final int emoji_1f1f3_1f1f1=0x7f0904a4;
    @DrawableRes public static final int emoji_1f1f3_1f1f4=0x7f0904a5;
    @DrawableRes public static final int emoji_1f1f3_1f1f5=0x7f0904a6;
    @DrawableRes public static final int emoji_1f1f3_1f1f7=0x7f0904a7;
    @DrawableRes public static final int emoji_1f1f3_1f1fa=0x7f0904a8;
    @DrawableRes public static final int emoji_1f1f3_1f1ff=0x7f0904a9;
    @DrawableRes public static final int emoji_1f1f4_1f1f2=0x7f0904aa;
    @DrawableRes public static final int emoji_1f1f5_1f1e6=0x7f0904ab;
    @DrawableRes public static final int emoji_1f1f5_1f1ea=0x7f0904ac;
    @DrawableRes public static final int emoji_1f1f5_1f1eb=0x7f0904ad;
    @DrawableRes public static final int emoji_1f1f5_1f1ec=0x7f0904ae;
    @DrawableRes public static final int emoji_1f1f5_1f1ed=0x7f0904af;
    @DrawableRes public static final int emoji_1f1f5_1f1f0=0x7f0904b0;
    @DrawableRes public static final int emoji_1f1f5_1f1f1=0x7f0904b1;
    @DrawableRes public static final int emoji_1f1f5_1f1f2=0x7f0904b2;
    @DrawableRes public static final int emoji_1f1f5_1f1f3=0x7f0904b3;
    @DrawableRes public static final int emoji_1f1f5_1f1f7=0x7f0904b4;
    @DrawableRes public static final int emoji_1f1f5_1f1f8=0x7f0904b5;
    @DrawableRes public static final int emoji_1f1f5_1f1f9=0x7f0904b6;
    @DrawableRes public static final int emoji_1f1f5_1f1fc=0x7f0904b7;
    @DrawableRes public static final int emoji_1f1f5_1f1fe=0x7f0904b8;
    @DrawableRes public static final int emoji_1f1f6_1f1e6=0x7f0904b9;
    @DrawableRes public static final int emoji_1f1f7_1f1ea=0x7f0904ba;
    @DrawableRes public static final int emoji_1f1f7_1f1f4=0x7f0904bb;
    @DrawableRes public static final int emoji_1f1f7_1f1f8=0x7f0904bc;
    @DrawableRes public static final int emoji_1f1f7_1f1fa=0x7f0904bd;
    @DrawableRes public static final int emoji_1f1f7_1f1fc=0x7f0904be;
    @DrawableRes public static final int emoji_1f1f8_1f1e6=0x7f0904bf;
    @DrawableRes public static final int emoji_1f1f8_1f1e7=0x7f0904c0;
    @DrawableRes public static final int emoji_1f1f8_1f1e8=0x7f0904c1;
    @DrawableRes public static final int emoji_1f1f8_1f1e9=0x7f0904c2;
    @DrawableRes public static final int emoji_1f1f8_1f1ea=0x7f0904c3;
    @DrawableRes public static final int emoji_1f1f8_1f1ec=0x7f0904c4;
    @DrawableRes public static final int emoji_1f1f8_1f1ed=0x7f0904c5;
    @DrawableRes public static final int emoji_1f1f8_1f1ee=0x7f0904c6;
    @DrawableRes public static final int emoji_1f1f8_1f1ef=0x7f0904c7;
    @DrawableRes public static final int emoji_1f1f8_1f1f0=0x7f0904c8;
    @DrawableRes public static final int emoji_1f1f8_1f1f1=0x7f0904c9;
    @DrawableRes public static final int emoji_1f1f8_1f1f2=0x7f0904ca;
    @DrawableRes public static final int emoji_1f1f8_1f1f3=0x7f0904cb;
    @DrawableRes public static final int emoji_1f1f8_1f1f4=0x7f0904cc;
    @DrawableRes public static final int emoji_1f1f8_1f1f7=0x7f0904cd;
    @DrawableRes public static final int emoji_1f1f8_1f1f8=0x7f0904ce;
    @DrawableRes public static final int emoji_1f1f8_1f1f9=0x7f0904cf;
    @DrawableRes public static final int emoji_1f1f8_1f1fb=0x7f0904d0;
    @DrawableRes public static final int emoji_1f1f8_1f1fd=0x7f0904d1;
    @DrawableRes public static final int emoji_1f1f8_1f1fe=0x7f0904d2;
    @DrawableRes public static final int emoji_1f1f8_1f1ff=0x7f0904d3;
    @DrawableRes public static final int emoji_1f1f9_1f1e6=0x7f0904d4;
    @DrawableRes public static final int emoji_1f1f9_1f1e8=0x7f0904d5;
    @DrawableRes public static final int emoji_1f1f9_1f1e9=0x7f0904d6;
    @DrawableRes public static final int emoji_1f1f9_1f1eb=0x7f0904d7;
    @DrawableRes public static final int emoji_1f1f9_1f1ec=0x7f0904d8;
    @DrawableRes public static final int emoji_1f1f9_1f1ed=0x7f0904d9;
    @DrawableRes public static final int emoji_1f1f9_1f1ef=0x7f0904da;
    @DrawableRes public static final int emoji_1f1f9_1f1f0=0x7f0904db;
    @DrawableRes public static final int emoji_1f1f9_1f1f1=0x7f0904dc;
    @DrawableRes public static final int emoji_1f1f9_1f1f2=0x7f0904dd;
    @DrawableRes public static final int emoji_1f1f9_1f1f3=0x7f0904de;
    @DrawableRes public static final int emoji_1f1f9_1f1f4=0x7f0904df;
    @DrawableRes public static final int emoji_1f1f9_1f1f7=0x7f0904e0;
    @DrawableRes public static final int emoji_1f1f9_1f1f9=0x7f0904e1;
    @DrawableRes public static final int emoji_1f1f9_1f1fb=0x7f0904e2;
    @DrawableRes public static final int emoji_1f1f9_1f1fc=0x7f0904e3;
    @DrawableRes public static final int emoji_1f1f9_1f1ff=0x7f0904e4;
    @DrawableRes public static final int emoji_1f1fa_1f1e6=0x7f0904e5;
    @DrawableRes public static final int emoji_1f1fa_1f1ec=0x7f0904e6;
    @DrawableRes public static final int emoji_1f1fa_1f1f2=0x7f0904e7;
    @DrawableRes public static final int emoji_1f1fa_1f1f8=0x7f0904e8;
    @DrawableRes public static final int emoji_1f1fa_1f1fe=0x7f0904e9;
    @DrawableRes public static final int emoji_1f1fa_1f1ff=0x7f0904ea;
    @DrawableRes public static final int emoji_1f1fb_1f1e6=0x7f0904eb;
    @DrawableRes public static final int emoji_1f1fb_1f1e8=0x7f0904ec;
    @DrawableRes public static final int emoji_1f1fb_1f1ea=0x7f0904ed;
    @DrawableRes public static final int emoji_1f1fb_1f1ec=0x7f0904ee;
    @DrawableRes public static final int emoji_1f1fb_1f1ee=0x7f0904ef;
    @DrawableRes public static final int emoji_1f1fb_1f1f3=0x7f0904f0;
    @DrawableRes public static final int emoji_1f1fb_1f1fa=0x7f0904f1;
    @DrawableRes public static final int emoji_1f1fc_1f1eb=0x7f0904f2;
    @DrawableRes public static final int emoji_1f1fc_1f1f8=0x7f0904f3;
    @DrawableRes public static final int emoji_1f1fd_1f1f0=0x7f0904f4;
    @DrawableRes public static final int emoji_1f1fe_1f1ea=0x7f0904f5;
    @DrawableRes public static final int emoji_1f1fe_1f1f9=0x7f0904f6;
    @DrawableRes public static final int emoji_1f1ff_1f1e6=0x7f0904f7;
    @DrawableRes public static final int emoji_1f1ff_1f1f2=0x7f0904f8;
    @DrawableRes public static final int emoji_1f1ff_1f1fc=0x7f0904f9;
    /**
     * Single code points start here, right after the last flag pair (emoji_1f1ff_1f1fc at
     * 0x7f0904f9). The code points jump, for example from 1f202 to 1f21a, while the IDs go
     * 0x7f0904fb to 0x7f0904fc. No ID can be computed from a code point by arithmetic; the field
     * has to be found by name.
     */
    @DrawableRes public static final int emoji_1f201=0x7f0904fa;
    @DrawableRes public static final int emoji_1f202=0x7f0904fb;
    @DrawableRes public static final int emoji_1f21a=0x7f0904fc;
    @DrawableRes public static final int emoji_1f22f=0x7f0904fd;
    @DrawableRes public static final int emoji_1f232=0x7f0904fe;
    @DrawableRes public static final int emoji_1f233=0x7f0904ff;
    @DrawableRes public static final int emoji_1f234=0x7f090500;
    @DrawableRes public static final int emoji_1f235=0x7f090501;
    @DrawableRes public static final int emoji_1f236=0x7f090502;
    @DrawableRes public static final int emoji_1f237=0x7f090503;
    @DrawableRes public static final int emoji_1f238=0x7f090504;
    @DrawableRes public static final int emoji_1f239=0x7f090505;
    @DrawableRes public static final int emoji_1f23a=0x7f090506;
    /**
     * The code points skip from 1f23a to 1f250, yet the IDs stay adjacent (0x7f090506, then
     * 0x7f090507). Any code point in between has no field at all.
     */
    @DrawableRes public static final int emoji_1f250=0x7f090507;
    @DrawableRes public static final int emoji_1f251=0x7f090508;
    /**
     * Entries from here on are in the Miscellaneous Symbols and Pictographs block, which begins at
     * U+1F300. The IDs keep the same step of one as the flag and ideograph entries above.
     */
    @DrawableRes public static final int emoji_1f300=0x7f090509;
    @DrawableRes public static final int emoji_1f301=0x7f09050a;
    @DrawableRes public static final int emoji_1f302=0x7f09050b;
    @DrawableRes public static final int emoji_1f303=0x7f09050c;
    @DrawableRes public static final int emoji_1f304=0x7f09050d;
    @DrawableRes public static final int emoji_1f305=0x7f09050e;
    @DrawableRes public static final int emoji_1f306=0x7f09050f;
    @DrawableRes public static final int emoji_1f307=0x7f090510;
    @DrawableRes public static final int emoji_1f308=0x7f090511;
    @DrawableRes public static final int emoji_1f309=0x7f090512;
    @DrawableRes public static final int emoji_1f30a=0x7f090513;
    @DrawableRes public static final int emoji_1f30b=0x7f090514;
    @DrawableRes public static final int emoji_1f30c=0x7f090515;
    @DrawableRes public static final int emoji_1f30d=0x7f090516;
    @DrawableRes public static final int emoji_1f30e=0x7f090517;
    @DrawableRes public static final int emoji_1f30f=0x7f090518;
    @DrawableRes public static final int emoji_1f310=0x7f090519;
    @DrawableRes public static final int emoji_1f311=0x7f09051a;
    @DrawableRes public static final int emoji_1f312=0x7f09051b;
    @DrawableRes public static final int emoji_1f313=0x7f09051c;
    @DrawableRes public static final int emoji_1f314=0x7f09051d;
    @DrawableRes public static final int emoji_1f315=0x7f09051e;
    @DrawableRes public static final int emoji_1f316=0x7f09051f;
    @DrawableRes public static final int emoji_1f317=0x7f090520;
    @DrawableRes public static final int emoji_1f318=0x7f090521;
    @DrawableRes public static final int emoji_1f319=0x7f090522;
    @DrawableRes public static final int emoji_1f31a=0x7f090523;
    @DrawableRes public static final int emoji_1f31b=0x7f090524;
    @DrawableRes public static final int emoji_1f31c=0x7f090525;
    @DrawableRes public static final int emoji_1f31d=0x7f090526;
    @DrawableRes public static final int emoji_1f31e=0x7f090527;
    @DrawableRes public static final int emoji_1f31f=0x7f090528;
    @DrawableRes public static final int emoji_1f320=0x7f090529;
    @DrawableRes public static final int emoji_1f321=0x7f09052a;
    /**
     * The code point jumps from 1f321 to 1f324, so 1f322 and 1f323 have no constant. Their
     * neighbours' IDs are still adjacent: 0x7f09052a, then 0x7f09052b. A lookup that builds a name
     * from a code point must handle a missing field instead of assuming every code point in a
     * range is present.
     */
    @DrawableRes public static final int emoji_1f324=0x7f09052b;
    @DrawableRes public static final int emoji_1f325=0x7f09052c;
    @DrawableRes public static final int emoji_1f326=0x7f09052d;
    @DrawableRes public static final int emoji_1f327=0x7f09052e;
    @DrawableRes public static final int emoji_1f328=0x7f09052f;
    @DrawableRes public static final int emoji_1f329=0x7f090530;
    @DrawableRes public static final int emoji_1f32a=0x7f090531;
    @DrawableRes public static final int emoji_1f32b=0x7f090532;
    @DrawableRes public static final int emoji_1f32c=0x7f090533;
    @DrawableRes public static final int emoji_1f32d=0x7f090534;
    @DrawableRes public static final int emoji_1f32e=0x7f090535;
    @DrawableRes public static final int emoji_1f32f=0x7f090536;
    @DrawableRes public static final int emoji_1f330=0x7f090537;
    @DrawableRes public static final int emoji_1f331=0x7f090538;
    @DrawableRes public static final int emoji_1f332=0x7f090539;
    @DrawableRes public static final int emoji_1f333=0x7f09053a;
    @DrawableRes public static final int emoji_1f334=0x7f09053b;
    @DrawableRes public static final int emoji_1f335=0x7f09053c;
    @DrawableRes public static final int emoji_1f336=0x7f09053d;
    @DrawableRes public static final int emoji_1f337=0x7f09053e;
    @DrawableRes public static final int emoji_1f338=0x7f09053f;
    @DrawableRes public static final int emoji_1f339=0x7f090540;
    @DrawableRes public static final int emoji_1f33a=0x7f090541;
    @DrawableRes public static final int emoji_1f33b=0x7f090542;
    @DrawableRes public static final int emoji_1f33c=0x7f090543;
    @DrawableRes public static final int emoji_1f33d=0x7f090544;
    @DrawableRes public static final int emoji_1f33e=0x7f090545;
    @DrawableRes public static final int emoji_1f33f=0x7f090546;
    /**
     * This is the highest ID in the class, 0x7f090547. A field added by hand does not create a
     * drawable. Its value has to equal the ID the resource table gives the image of the same name,
     * and callers that already inlined older values keep them until recompiled.
     */
    @DrawableRes public static final int emoji_1f340=0x7f090547;
  }


}
