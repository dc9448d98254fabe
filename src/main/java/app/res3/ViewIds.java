/*
 * Holds four view resource ids as compile-time int constants used for lookups by id.
 */
package app.res3;

public final class ViewIds {

    public static final int viewIdFirst = 2131362006;

    public static final int viewIdSecond = 2131362167;

    public static final int viewIdThird = 2131362460;

    public static final int viewIdFourth = 2131362759;

}
