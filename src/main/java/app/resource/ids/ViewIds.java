package app.resource.ids;

/**
 * Compile-time int constants. Callers copy the number itself, so a changed value only reaches code
 * that is recompiled against this class.
 */
public final class ViewIds {
    /**
     * Each letter has a family: a bare name plus suffixes 0 and 1. Only A through G also have a 2,
     * and the Cap families stop at 1.
     */
    public static final int viewA = 2131361865;
    public static final int viewA0 = 2131362377;
    public static final int viewA1 = 2131362517;
    public static final int viewA2 = 2131363201;
    public static final int viewB = 2131361877;
    public static final int viewB0 = 2131362378;
    public static final int viewB1 = 2131362518;
    public static final int viewB2 = 2131363202;
    public static final int viewC = 2131361878;
    public static final int viewC0 = 2131362379;
    public static final int viewC1 = 2131362525;
    public static final int viewC2 = 2131363203;
    /**
     * Fields are declared in name order, so the Cap families sit between viewC and viewD. This
     * does not follow value order; viewD is less than viewCapA.
     */
    public static final int viewCapA = 2131361916;
    public static final int viewCapA0 = 2131362419;
    public static final int viewCapA1 = 2131362584;
    public static final int viewCapB = 2131361964;
    public static final int viewCapB0 = 2131362420;
    public static final int viewCapB1 = 2131362585;
    public static final int viewCapC = 2131361967;
    public static final int viewCapC0 = 2131362421;
    public static final int viewCapC1 = 2131362596;
    public static final int viewCapD = 2131361968;
    public static final int viewCapD0 = 2131362422;
    public static final int viewCapD1 = 2131362597;
    public static final int viewCapE = 2131361969;
    public static final int viewCapE0 = 2131362423;
    public static final int viewCapE1 = 2131362598;
    public static final int viewCapF = 2131361970;
    public static final int viewCapF0 = 2131362424;
    public static final int viewCapF1 = 2131362599;
    public static final int viewCapG = 2131361971;
    public static final int viewCapG0 = 2131362425;
    public static final int viewCapG1 = 2131362600;
    public static final int viewCapH = 2131361972;
    public static final int viewCapH0 = 2131362426;
    public static final int viewCapH1 = 2131362605;
    public static final int viewCapI = 2131361973;
    public static final int viewCapI0 = 2131362427;
    public static final int viewCapI1 = 2131362750;
    public static final int viewCapJ = 2131361978;
    public static final int viewCapJ0 = 2131362428;
    public static final int viewCapJ1 = 2131362751;
    public static final int viewCapK = 2131361979;
    public static final int viewCapK0 = 2131362429;
    public static final int viewCapK1 = 2131362754;
    public static final int viewCapL = 2131361980;
    public static final int viewCapL0 = 2131362430;
    public static final int viewCapL1 = 2131362756;
    public static final int viewCapM = 2131361981;
    public static final int viewCapM0 = 2131362431;
    public static final int viewCapM1 = 2131362880;
    public static final int viewCapN = 2131362060;
    public static final int viewCapN0 = 2131362450;
    public static final int viewCapN1 = 2131362881;
    public static final int viewCapO = 2131362086;
    public static final int viewCapO0 = 2131362451;
    public static final int viewCapO1 = 2131362882;
    public static final int viewCapP = 2131362181;
    public static final int viewCapP0 = 2131362494;
    public static final int viewCapP1 = 2131362883;
    public static final int viewCapQ = 2131362235;
    public static final int viewCapQ0 = 2131362495;
    public static final int viewCapQ1 = 2131362894;
    public static final int viewCapR = 2131362236;
    public static final int viewCapR0 = 2131362496;
    public static final int viewCapR1 = 2131362936;
    public static final int viewCapS = 2131362237;
    public static final int viewCapS0 = 2131362497;
    public static final int viewCapS1 = 2131362952;
    public static final int viewCapT = 2131362238;
    public static final int viewCapT0 = 2131362498;
    public static final int viewCapT1 = 2131362990;
    public static final int viewCapU = 2131362239;
    public static final int viewCapU0 = 2131362499;
    public static final int viewCapU1 = 2131363044;
    public static final int viewCapV = 2131362367;
    public static final int viewCapV0 = 2131362500;
    public static final int viewCapV1 = 2131363111;
    public static final int viewCapW = 2131362373;
    public static final int viewCapW0 = 2131362501;
    public static final int viewCapW1 = 2131363137;
    public static final int viewCapX = 2131362374;
    public static final int viewCapX0 = 2131362503;
    public static final int viewCapX1 = 2131363198;
    public static final int viewCapY = 2131362375;
    public static final int viewCapY0 = 2131362504;
    public static final int viewCapY1 = 2131363199;
    public static final int viewCapZ = 2131362376;
    public static final int viewCapZ0 = 2131362505;
    public static final int viewCapZ1 = 2131363200;
    /**
     * The lowercase families resume here. Their values continue directly from viewC's, not from
     * the Cap block above.
     */
    public static final int viewD = 2131361879;
    public static final int viewD0 = 2131362380;
    public static final int viewD1 = 2131362540;
    public static final int viewD2 = 2131363204;
    public static final int viewE = 2131361880;
    public static final int viewE0 = 2131362386;
    public static final int viewE1 = 2131362541;
    public static final int viewE2 = 2131363205;
    public static final int viewF = 2131361881;
    public static final int viewF0 = 2131362387;
    public static final int viewF1 = 2131362543;
    /**
     * The suffix-2 values run just above viewCapZ1 (2131363200), beginning at viewA2 (2131363201).
     */
    public static final int viewF2 = 2131363206;
    public static final int viewG = 2131361890;
    public static final int viewG0 = 2131362389;
    public static final int viewG1 = 2131362544;
    public static final int viewG2 = 2131363209;
    public static final int viewH = 2131361897;
    public static final int viewH0 = 2131362390;
    public static final int viewH1 = 2131362545;
    public static final int viewI = 2131361898;
    public static final int viewI0 = 2131362391;
    public static final int viewI1 = 2131362546;
    public static final int viewJ = 2131361899;
    public static final int viewJ0 = 2131362396;
    public static final int viewJ1 = 2131362547;
    public static final int viewK = 2131361900;
    public static final int viewK0 = 2131362399;
    public static final int viewK1 = 2131362548;
    public static final int viewL = 2131361901;
    public static final int viewL0 = 2131362400;
    public static final int viewL1 = 2131362549;
    public static final int viewM = 2131361902;
    public static final int viewM0 = 2131362402;
    public static final int viewM1 = 2131362550;
    public static final int viewN = 2131361903;
    public static final int viewN0 = 2131362403;
    public static final int viewN1 = 2131362551;
    public static final int viewO = 2131361904;
    public static final int viewO0 = 2131362404;
    public static final int viewO1 = 2131362554;
    public static final int viewP = 2131361905;
    public static final int viewP0 = 2131362408;
    public static final int viewP1 = 2131362555;
    public static final int viewQ = 2131361906;
    public static final int viewQ0 = 2131362409;
    public static final int viewQ1 = 2131362561;
    public static final int viewR = 2131361907;
    public static final int viewR0 = 2131362410;
    public static final int viewR1 = 2131362564;
    public static final int viewS = 2131361908;
    public static final int viewS0 = 2131362411;
    public static final int viewS1 = 2131362572;
    public static final int viewT = 2131361909;
    public static final int viewT0 = 2131362412;
    public static final int viewT1 = 2131362574;
    public static final int viewU = 2131361910;
    public static final int viewU0 = 2131362413;
    public static final int viewU1 = 2131362577;
    public static final int viewV = 2131361911;
    public static final int viewV0 = 2131362414;
    public static final int viewV1 = 2131362578;
    public static final int viewW = 2131361912;
    public static final int viewW0 = 2131362415;
    public static final int viewW1 = 2131362579;
    public static final int viewX = 2131361913;
    public static final int viewX0 = 2131362416;
    public static final int viewX1 = 2131362581;
    public static final int viewY = 2131361914;
    public static final int viewY0 = 2131362417;
    public static final int viewY1 = 2131362582;
    public static final int viewZ = 2131361915;
    public static final int viewZ0 = 2131362418;
    public static final int viewZ1 = 2131362583;
}
