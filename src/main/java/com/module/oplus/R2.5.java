package com.module.oplus;
import android.support.annotation.DimenRes;

/**
 * Holds the nested dimen resource constants, which map resource names to their
 * integer identifiers.
 */
public final class R2 {
  /**
   * Every field here is a public static final int set from a literal, so Java treats it as a
   * compile-time constant. It can serve as a switch case label or an annotation argument, and
   * classes compiled against it keep their own copy of the number. A changed value is seen by
   * those callers only after they are recompiled as well. All values share the upper half 0x7f08
   * and rise by exactly one from each entry to the next. The run goes from x310 at 0x7f080328 to
   * y374 at 0x7f0804ae, which is 0x4ae minus 0x328 plus one, or 391 distinct ids.
   */
  public static final class dimen {
    @DimenRes
    public static final int x310=0x7f080328;

    @DimenRes
    public static final int x311=0x7f080329;

    @DimenRes
    public static final int x312=0x7f08032a;

    @DimenRes
    public static final int x313=0x7f08032b;

    @DimenRes
    public static final int x314=0x7f08032c;

    @DimenRes
    public static final int x315=0x7f08032d;

    @DimenRes
    public static final int x316=0x7f08032e;

    @DimenRes
    public static final int x317=0x7f08032f;

    @DimenRes
    public static final int x318=0x7f080330;

    @DimenRes
    public static final int x319=0x7f080331;

    /**
     * Entries run in the text order of their names, not their numeric order, so x32 comes right
     * after x319 and takes the next id: 0x7f080331 for x319, then 0x7f080332 here. Adding one to
     * an id moves to the next name in this text order. So x32 plus one gives x320 at 0x7f080333,
     * not x33 at 0x7f080334.
     */
    @DimenRes
    public static final int x32=0x7f080332;

    @DimenRes
    public static final int x320=0x7f080333;

    @DimenRes
    public static final int x33=0x7f080334;

    @DimenRes
    public static final int x34=0x7f080335;

    @DimenRes
    public static final int x35=0x7f080336;

    @DimenRes
    public static final int x36=0x7f080337;

    @DimenRes
    public static final int x37=0x7f080338;

    @DimenRes
    public static final int x38=0x7f080339;

    @DimenRes
    public static final int x39=0x7f08033a;

    /**
     * The digits in a name say nothing about the size of its id. x4 sorts after x39, so it holds
     * 0x7f08033b, above x39 at 0x7f08033a and below x40 at 0x7f08033c. Comparing or ordering these
     * ids therefore does not follow the numbers in the names.
     */
    @DimenRes
    public static final int x4=0x7f08033b;

    @DimenRes
    public static final int x40=0x7f08033c;

    @DimenRes
    public static final int x41=0x7f08033d;

    @DimenRes
    public static final int x42=0x7f08033e;

    @DimenRes
    public static final int x43=0x7f08033f;

    @DimenRes
    public static final int x44=0x7f080340;

    @DimenRes
    public static final int x45=0x7f080341;

    @DimenRes
    public static final int x46=0x7f080342;

    @DimenRes
    public static final int x47=0x7f080343;

    @DimenRes
    public static final int x48=0x7f080344;

    @DimenRes
    public static final int x49=0x7f080345;

    @DimenRes
    public static final int x5=0x7f080346;

    @DimenRes
    public static final int x50=0x7f080347;

    @DimenRes
    public static final int x51=0x7f080348;

    @DimenRes
    public static final int x52=0x7f080349;

    @DimenRes
    public static final int x53=0x7f08034a;

    @DimenRes
    public static final int x54=0x7f08034b;

    @DimenRes
    public static final int x55=0x7f08034c;

    @DimenRes
    public static final int x56=0x7f08034d;

    @DimenRes
    public static final int x57=0x7f08034e;

    @DimenRes
    public static final int x58=0x7f08034f;

    @DimenRes
    public static final int x59=0x7f080350;

    @DimenRes
    public static final int x6=0x7f080351;

    @DimenRes
    public static final int x60=0x7f080352;

    @DimenRes
    public static final int x61=0x7f080353;

    @DimenRes
    public static final int x62=0x7f080354;

    @DimenRes
    public static final int x63=0x7f080355;

    @DimenRes
    public static final int x64=0x7f080356;

    @DimenRes
    public static final int x65=0x7f080357;

    @DimenRes
    public static final int x66=0x7f080358;

    @DimenRes
    public static final int x67=0x7f080359;

    @DimenRes
    public static final int x68=0x7f08035a;

    @DimenRes
    public static final int x69=0x7f08035b;

    @DimenRes
    public static final int x7=0x7f08035c;

    @DimenRes
    public static final int x70=0x7f08035d;

    @DimenRes
    public static final int x71=0x7f08035e;

    @DimenRes
    public static final int x72=0x7f08035f;

    @DimenRes
    public static final int x73=0x7f080360;

    @DimenRes
    public static final int x74=0x7f080361;

    @DimenRes
    public static final int x75=0x7f080362;

    @DimenRes
    public static final int x76=0x7f080363;

    @DimenRes
    public static final int x77=0x7f080364;

    @DimenRes
    public static final int x78=0x7f080365;

    @DimenRes
    public static final int x79=0x7f080366;

    @DimenRes
    public static final int x8=0x7f080367;

    @DimenRes
    public static final int x80=0x7f080368;

    @DimenRes
    public static final int x81=0x7f080369;

    @DimenRes
    public static final int x82=0x7f08036a;

    @DimenRes
    public static final int x83=0x7f08036b;

    @DimenRes
    public static final int x84=0x7f08036c;

    @DimenRes
    public static final int x85=0x7f08036d;

    @DimenRes
    public static final int x86=0x7f08036e;

    @DimenRes
    public static final int x87=0x7f08036f;

    @DimenRes
    public static final int x88=0x7f080370;

    @DimenRes
    public static final int x89=0x7f080371;

    @DimenRes
    public static final int x9=0x7f080372;

    @DimenRes
    public static final int x90=0x7f080373;

    @DimenRes
    public static final int x91=0x7f080374;

    @DimenRes
    public static final int x92=0x7f080375;

    @DimenRes
    public static final int x93=0x7f080376;

    @DimenRes
    public static final int x94=0x7f080377;

    @DimenRes
    public static final int x95=0x7f080378;

    @DimenRes
    public static final int x96=0x7f080379;

    @DimenRes
    public static final int x97=0x7f08037a;

    @DimenRes
    public static final int x98=0x7f08037b;

    @DimenRes
    public static final int x99=0x7f08037c;

    /**
     * The y names continue the same run without a gap: x99 ends at 0x7f08037c and y1 takes
     * 0x7f08037d. Both groups share the upper half 0x7f08, so a test on those bits cannot tell an
     * x entry from a y entry; only the full value tells them apart, and no x and y entry share
     * one.
     */
    @DimenRes
    public static final int y1=0x7f08037d;

    @DimenRes
    public static final int y10=0x7f08037e;

    @DimenRes
    public static final int y100=0x7f08037f;

    @DimenRes
    public static final int y101=0x7f080380;

    @DimenRes
    public static final int y102=0x7f080381;

    @DimenRes
    public static final int y103=0x7f080382;

    @DimenRes
    public static final int y104=0x7f080383;

    @DimenRes
    public static final int y105=0x7f080384;

    @DimenRes
    public static final int y106=0x7f080385;

    @DimenRes
    public static final int y107=0x7f080386;

    @DimenRes
    public static final int y108=0x7f080387;

    @DimenRes
    public static final int y109=0x7f080388;

    @DimenRes
    public static final int y11=0x7f080389;

    @DimenRes
    public static final int y110=0x7f08038a;

    @DimenRes
    public static final int y111=0x7f08038b;

    @DimenRes
    public static final int y112=0x7f08038c;

    @DimenRes
    public static final int y113=0x7f08038d;

    @DimenRes
    public static final int y114=0x7f08038e;

    @DimenRes
    public static final int y115=0x7f08038f;

    @DimenRes
    public static final int y116=0x7f080390;

    @DimenRes
    public static final int y117=0x7f080391;

    @DimenRes
    public static final int y118=0x7f080392;

    @DimenRes
    public static final int y119=0x7f080393;

    @DimenRes
    public static final int y12=0x7f080394;

    @DimenRes
    public static final int y120=0x7f080395;

    @DimenRes
    public static final int y121=0x7f080396;

    @DimenRes
    public static final int y122=0x7f080397;

    @DimenRes
    public static final int y123=0x7f080398;

    @DimenRes
    public static final int y124=0x7f080399;

    @DimenRes
    public static final int y125=0x7f08039a;

    @DimenRes
    public static final int y126=0x7f08039b;

    @DimenRes
    public static final int y127=0x7f08039c;

    @DimenRes
    public static final int y128=0x7f08039d;

    @DimenRes
    public static final int y129=0x7f08039e;

    @DimenRes
    public static final int y13=0x7f08039f;

    @DimenRes
    public static final int y130=0x7f0803a0;

    @DimenRes
    public static final int y131=0x7f0803a1;

    @DimenRes
    public static final int y132=0x7f0803a2;

    @DimenRes
    public static final int y133=0x7f0803a3;

    @DimenRes
    public static final int y134=0x7f0803a4;

    @DimenRes
    public static final int y135=0x7f0803a5;

    @DimenRes
    public static final int y136=0x7f0803a6;

    @DimenRes
    public static final int y137=0x7f0803a7;

    @DimenRes
    public static final int y138=0x7f0803a8;

    @DimenRes
    public static final int y139=0x7f0803a9;

    @DimenRes
    public static final int y14=0x7f0803aa;

    @DimenRes
    public static final int y140=0x7f0803ab;

    @DimenRes
    public static final int y141=0x7f0803ac;

    @DimenRes
    public static final int y142=0x7f0803ad;

    @DimenRes
    public static final int y143=0x7f0803ae;

    @DimenRes
    public static final int y144=0x7f0803af;

    @DimenRes
    public static final int y145=0x7f0803b0;

    @DimenRes
    public static final int y146=0x7f0803b1;

    @DimenRes
    public static final int y147=0x7f0803b2;

    @DimenRes
    public static final int y148=0x7f0803b3;

    @DimenRes
    public static final int y149=0x7f0803b4;

    @DimenRes
    public static final int y15=0x7f0803b5;

    @DimenRes
    public static final int y150=0x7f0803b6;

    @DimenRes
    public static final int y151=0x7f0803b7;

    @DimenRes
    public static final int y152=0x7f0803b8;

    @DimenRes
    public static final int y153=0x7f0803b9;

    @DimenRes
    public static final int y154=0x7f0803ba;

    @DimenRes
    public static final int y155=0x7f0803bb;

    @DimenRes
    public static final int y156=0x7f0803bc;

    @DimenRes
    public static final int y157=0x7f0803bd;

    @DimenRes
    public static final int y158=0x7f0803be;

    @DimenRes
    public static final int y159=0x7f0803bf;

    @DimenRes
    public static final int y16=0x7f0803c0;

    @DimenRes
    public static final int y160=0x7f0803c1;

    @DimenRes
    public static final int y161=0x7f0803c2;

    @DimenRes
    public static final int y162=0x7f0803c3;

    @DimenRes
    public static final int y163=0x7f0803c4;

    @DimenRes
    public static final int y164=0x7f0803c5;

    @DimenRes
    public static final int y165=0x7f0803c6;

    @DimenRes
    public static final int y166=0x7f0803c7;

    @DimenRes
    public static final int y167=0x7f0803c8;

    @DimenRes
    public static final int y168=0x7f0803c9;

    @DimenRes
    public static final int y169=0x7f0803ca;

    @DimenRes
    public static final int y17=0x7f0803cb;

    @DimenRes
    public static final int y170=0x7f0803cc;

    @DimenRes
    public static final int y171=0x7f0803cd;

    @DimenRes
    public static final int y172=0x7f0803ce;

    @DimenRes
    public static final int y173=0x7f0803cf;

    @DimenRes
    public static final int y174=0x7f0803d0;

    @DimenRes
    public static final int y175=0x7f0803d1;

    @DimenRes
    public static final int y176=0x7f0803d2;

    @DimenRes
    public static final int y177=0x7f0803d3;

    @DimenRes
    public static final int y178=0x7f0803d4;

    @DimenRes
    public static final int y179=0x7f0803d5;

    @DimenRes
    public static final int y18=0x7f0803d6;

    @DimenRes
    public static final int y180=0x7f0803d7;

    @DimenRes
    public static final int y181=0x7f0803d8;

    @DimenRes
    public static final int y182=0x7f0803d9;

    @DimenRes
    public static final int y183=0x7f0803da;

    @DimenRes
    public static final int y184=0x7f0803db;

    @DimenRes
    public static final int y185=0x7f0803dc;

    @DimenRes
    public static final int y186=0x7f0803dd;

    @DimenRes
    public static final int y187=0x7f0803de;

    @DimenRes
    public static final int y188=0x7f0803df;

    @DimenRes
    public static final int y189=0x7f0803e0;

    @DimenRes
    public static final int y19=0x7f0803e1;

    @DimenRes
    public static final int y190=0x7f0803e2;

    @DimenRes
    public static final int y191=0x7f0803e3;

    @DimenRes
    public static final int y192=0x7f0803e4;

    @DimenRes
    public static final int y193=0x7f0803e5;

    @DimenRes
    public static final int y194=0x7f0803e6;

    @DimenRes
    public static final int y195=0x7f0803e7;

    @DimenRes
    public static final int y196=0x7f0803e8;

    @DimenRes
    public static final int y197=0x7f0803e9;

    @DimenRes
    public static final int y198=0x7f0803ea;

    @DimenRes
    public static final int y199=0x7f0803eb;

    /**
     * The same text ordering holds inside the y group: y199 holds 0x7f0803eb, y2 follows at
     * 0x7f0803ec, and y20 comes next at 0x7f0803ed. Code that steps from y1 expecting y2 next
     * would land on y10 instead.
     */
    @DimenRes
    public static final int y2=0x7f0803ec;

    @DimenRes
    public static final int y20=0x7f0803ed;

    @DimenRes
    public static final int y200=0x7f0803ee;

    @DimenRes
    public static final int y201=0x7f0803ef;

    @DimenRes
    public static final int y202=0x7f0803f0;

    @DimenRes
    public static final int y203=0x7f0803f1;

    @DimenRes
    public static final int y204=0x7f0803f2;

    @DimenRes
    public static final int y205=0x7f0803f3;

    @DimenRes
    public static final int y206=0x7f0803f4;

    @DimenRes
    public static final int y207=0x7f0803f5;

    @DimenRes
    public static final int y208=0x7f0803f6;

    @DimenRes
    public static final int y209=0x7f0803f7;

    @DimenRes
    public static final int y21=0x7f0803f8;

    @DimenRes
    public static final int y210=0x7f0803f9;

    @DimenRes
    public static final int y211=0x7f0803fa;

    @DimenRes
    public static final int y212=0x7f0803fb;

    @DimenRes
    public static final int y213=0x7f0803fc;

    @DimenRes
    public static final int y214=0x7f0803fd;

    @DimenRes
    public static final int y215=0x7f0803fe;

    @DimenRes
    public static final int y216=0x7f0803ff;

    @DimenRes
    public static final int y217=0x7f080400;

    @DimenRes
    public static final int y218=0x7f080401;

    @DimenRes
    public static final int y219=0x7f080402;

    @DimenRes
    public static final int y22=0x7f080403;

    @DimenRes
    public static final int y220=0x7f080404;

    @DimenRes
    public static final int y221=0x7f080405;

    @DimenRes
    public static final int y222=0x7f080406;

    @DimenRes
    public static final int y223=0x7f080407;

    @DimenRes
    public static final int y224=0x7f080408;

    @DimenRes
    public static final int y225=0x7f080409;

    @DimenRes
    public static final int y226=0x7f08040a;

    @DimenRes
    public static final int y227=0x7f08040b;

    @DimenRes
    public static final int y228=0x7f08040c;

    @DimenRes
    public static final int y229=0x7f08040d;

    @DimenRes
    public static final int y23=0x7f08040e;

    @DimenRes
    public static final int y230=0x7f08040f;

    @DimenRes
    public static final int y231=0x7f080410;

    @DimenRes
    public static final int y232=0x7f080411;

    @DimenRes
    public static final int y233=0x7f080412;

    @DimenRes
    public static final int y234=0x7f080413;

    @DimenRes
    public static final int y235=0x7f080414;

    @DimenRes
    public static final int y236=0x7f080415;

    @DimenRes
    public static final int y237=0x7f080416;

    @DimenRes
    public static final int y238=0x7f080417;

    @DimenRes
    public static final int y239=0x7f080418;

    @DimenRes
    public static final int y24=0x7f080419;

    @DimenRes
    public static final int y240=0x7f08041a;

    @DimenRes
    public static final int y241=0x7f08041b;

    @DimenRes
    public static final int y242=0x7f08041c;

    @DimenRes
    public static final int y243=0x7f08041d;

    @DimenRes
    public static final int y244=0x7f08041e;

    @DimenRes
    public static final int y245=0x7f08041f;

    @DimenRes
    public static final int y246=0x7f080420;

    @DimenRes
    public static final int y247=0x7f080421;

    @DimenRes
    public static final int y248=0x7f080422;

    @DimenRes
    public static final int y249=0x7f080423;

    @DimenRes
    public static final int y25=0x7f080424;

    @DimenRes
    public static final int y250=0x7f080425;

    @DimenRes
    public static final int y251=0x7f080426;

    @DimenRes
    public static final int y252=0x7f080427;

    @DimenRes
    public static final int y253=0x7f080428;

    @DimenRes
    public static final int y254=0x7f080429;

    @DimenRes
    public static final int y255=0x7f08042a;

    @DimenRes
    public static final int y256=0x7f08042b;

    @DimenRes
    public static final int y257=0x7f08042c;

    @DimenRes
    public static final int y258=0x7f08042d;

    @DimenRes
    public static final int y259=0x7f08042e;

    @DimenRes
    public static final int y26=0x7f08042f;

    @DimenRes
    public static final int y260=0x7f080430;

    @DimenRes
    public static final int y261=0x7f080431;

    @DimenRes
    public static final int y262=0x7f080432;

    @DimenRes
    public static final int y263=0x7f080433;

    @DimenRes
    public static final int y264=0x7f080434;

    @DimenRes
    public static final int y265=0x7f080435;

    @DimenRes
    public static final int y266=0x7f080436;

    @DimenRes
    public static final int y267=0x7f080437;

    @DimenRes
    public static final int y268=0x7f080438;

    @DimenRes
    public static final int y269=0x7f080439;

    @DimenRes
    public static final int y27=0x7f08043a;

    @DimenRes
    public static final int y270=0x7f08043b;

    @DimenRes
    public static final int y271=0x7f08043c;

    @DimenRes
    public static final int y272=0x7f08043d;

    @DimenRes
    public static final int y273=0x7f08043e;

    @DimenRes
    public static final int y274=0x7f08043f;

    @DimenRes
    public static final int y275=0x7f080440;

    @DimenRes
    public static final int y276=0x7f080441;

    @DimenRes
    public static final int y277=0x7f080442;

    @DimenRes
    public static final int y278=0x7f080443;

    @DimenRes
    public static final int y279=0x7f080444;

    @DimenRes
    public static final int y28=0x7f080445;

    @DimenRes
    public static final int y280=0x7f080446;

    @DimenRes
    public static final int y281=0x7f080447;

    @DimenRes
    public static final int y282=0x7f080448;

    @DimenRes
    public static final int y283=0x7f080449;

    @DimenRes
    public static final int y284=0x7f08044a;

    @DimenRes
    public static final int y285=0x7f08044b;

    @DimenRes
    public static final int y286=0x7f08044c;

    @DimenRes
    public static final int y287=0x7f08044d;

    @DimenRes
    public static final int y288=0x7f08044e;

    @DimenRes
    public static final int y289=0x7f08044f;

    @DimenRes
    public static final int y29=0x7f080450;

    @DimenRes
    public static final int y290=0x7f080451;

    @DimenRes
    public static final int y291=0x7f080452;

    @DimenRes
    public static final int y292=0x7f080453;

    @DimenRes
    public static final int y293=0x7f080454;

    @DimenRes
    public static final int y294=0x7f080455;

    @DimenRes
    public static final int y295=0x7f080456;

    @DimenRes
    public static final int y296=0x7f080457;

    @DimenRes
    public static final int y297=0x7f080458;

    @DimenRes
    public static final int y298=0x7f080459;

    @DimenRes
    public static final int y299=0x7f08045a;

    @DimenRes
    public static final int y3=0x7f08045b;

    @DimenRes
    public static final int y30=0x7f08045c;

    @DimenRes
    public static final int y300=0x7f08045d;

    @DimenRes
    public static final int y301=0x7f08045e;

    @DimenRes
    public static final int y302=0x7f08045f;

    @DimenRes
    public static final int y303=0x7f080460;

    @DimenRes
    public static final int y304=0x7f080461;

    @DimenRes
    public static final int y305=0x7f080462;

    @DimenRes
    public static final int y306=0x7f080463;

    @DimenRes
    public static final int y307=0x7f080464;

    @DimenRes
    public static final int y308=0x7f080465;

    @DimenRes
    public static final int y309=0x7f080466;

    @DimenRes
    public static final int y31=0x7f080467;

    @DimenRes
    public static final int y310=0x7f080468;

    @DimenRes
    public static final int y311=0x7f080469;

    @DimenRes
    public static final int y312=0x7f08046a;

    @DimenRes
    public static final int y313=0x7f08046b;

    @DimenRes
    public static final int y314=0x7f08046c;

    @DimenRes
    public static final int y315=0x7f08046d;

    @DimenRes
    public static final int y316=0x7f08046e;

    @DimenRes
    public static final int y317=0x7f08046f;

    @DimenRes
    public static final int y318=0x7f080470;

    @DimenRes
    public static final int y319=0x7f080471;

    @DimenRes
    public static final int y32=0x7f080472;

    @DimenRes
    public static final int y320=0x7f080473;

    @DimenRes
    public static final int y321=0x7f080474;

    @DimenRes
    public static final int y322=0x7f080475;

    @DimenRes
    public static final int y323=0x7f080476;

    @DimenRes
    public static final int y324=0x7f080477;

    @DimenRes
    public static final int y325=0x7f080478;

    @DimenRes
    public static final int y326=0x7f080479;

    @DimenRes
    public static final int y327=0x7f08047a;

    @DimenRes
    public static final int y328=0x7f08047b;

    @DimenRes
    public static final int y329=0x7f08047c;

    @DimenRes
    public static final int y33=0x7f08047d;

    @DimenRes
    public static final int y330=0x7f08047e;

    @DimenRes
    public static final int y331=0x7f08047f;

    @DimenRes
    public static final int y332=0x7f080480;

    @DimenRes
    public static final int y333=0x7f080481;

    @DimenRes
    public static final int y334=0x7f080482;

    @DimenRes
    public static final int y335=0x7f080483;

    @DimenRes
    public static final int y336=0x7f080484;

    @DimenRes
    public static final int y337=0x7f080485;

    @DimenRes
    public static final int y338=0x7f080486;

    @DimenRes
    public static final int y339=0x7f080487;

    @DimenRes
    public static final int y34=0x7f080488;

    @DimenRes
    public static final int y340=0x7f080489;

    @DimenRes
    public static final int y341=0x7f08048a;

    @DimenRes
    public static final int y342=0x7f08048b;

    @DimenRes
    public static final int y343=0x7f08048c;

    @DimenRes
    public static final int y344=0x7f08048d;

    @DimenRes
    public static final int y345=0x7f08048e;

    @DimenRes
    public static final int y346=0x7f08048f;

    @DimenRes
    public static final int y347=0x7f080490;

    @DimenRes
    public static final int y348=0x7f080491;

    @DimenRes
    public static final int y349=0x7f080492;

    @DimenRes
    public static final int y35=0x7f080493;

    @DimenRes
    public static final int y350=0x7f080494;

    @DimenRes
    public static final int y351=0x7f080495;

    @DimenRes
    public static final int y352=0x7f080496;

    @DimenRes
    public static final int y353=0x7f080497;

    @DimenRes
    public static final int y354=0x7f080498;

    @DimenRes
    public static final int y355=0x7f080499;

    @DimenRes
    public static final int y356=0x7f08049a;

    @DimenRes
    public static final int y357=0x7f08049b;

    @DimenRes
    public static final int y358=0x7f08049c;

    @DimenRes
    public static final int y359=0x7f08049d;

    @DimenRes
    public static final int y36=0x7f08049e;

    @DimenRes
    public static final int y360=0x7f08049f;

    @DimenRes
    public static final int y361=0x7f0804a0;

    @DimenRes
    public static final int y362=0x7f0804a1;

    @DimenRes
    public static final int y363=0x7f0804a2;

    @DimenRes
    public static final int y364=0x7f0804a3;

    @DimenRes
    public static final int y365=0x7f0804a4;

    @DimenRes
    public static final int y366=0x7f0804a5;

    @DimenRes
    public static final int y367=0x7f0804a6;

    @DimenRes
    public static final int y368=0x7f0804a7;

    @DimenRes
    public static final int y369=0x7f0804a8;

    @DimenRes
    public static final int y37=0x7f0804a9;

    @DimenRes
    public static final int y370=0x7f0804aa;

    @DimenRes
    public static final int y371=0x7f0804ab;

    @DimenRes
    public static final int y372=0x7f0804ac;

    @DimenRes
    public static final int y373=0x7f0804ad;

    /**
     * Last entry and highest id in the class, 0x7f0804ae. It ends the list only because it follows
     * y373 in text order, not because 374 is the largest number used in a name.
     */
    @DimenRes
    public static final int y374=0x7f0804ae;

  }
}
