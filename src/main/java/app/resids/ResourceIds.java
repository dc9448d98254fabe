/*
 * Holds a fixed table of int constants and int arrays, and the single static initializer below
 * fills every one of them when the class is first initialized. The constants are small, from 0 up
 * to 66. The arrays hold larger values in two bands: one just under 17 million and one just above
 * 2.13 billion. There are no methods and no state beyond these fields. The one ordering the code
 * relies on is that initialization finishes before any field is read, and the JVM enforces that.
 * When a constant is used as a position in one of the arrays, it must stay below that array's
 * length.
 */
package app.resids;

// Attribute id arrays and the index constants into them.
final public class ResourceIds {

    /**
     * Declared without an initializer and assigned in the static block further down. Java requires
     * a blank static final field to be assigned exactly once there, so adding a field here without
     * a matching assignment, or assigning one twice, fails to compile. Because the value is not a
     * compile-time constant expression, other classes read it at run time instead of copying it
     * into their own class files. For the same reason it cannot serve as a case label in a switch
     * statement.
     */
    public static final int slotA0;

    public static final int slotA1;

    public static final int slotA2;

    public static final int slotA3;

    public static final int slotA4;

    public static final int slotA5;

    public static final int slotA6;

    /**
     * slotA7 is assigned 0x2f, which is 47. An array read at this position must hold at least 48
     * entries. Many arrays here are far shorter: idSetA has 29 entries and idSetB has one. Reading
     * either of those at 47 throws ArrayIndexOutOfBoundsException. Before pairing a constant with
     * an array, compare the value with that array's length.
     */
    public static final int slotA7;

    public static final int slotB0;

    public static final int slotB1;

    public static final int slotB3;

    public static final int slotB4;

    public static final int slotB5;

    public static final int slotB6;

    public static final int slotB7;

    public static final int slotC0;

    public static final int slotC1;

    public static final int slotC4;

    public static final int slotC5;

    public static final int slotC7;

    public static final int slotD0;

    public static final int slotD1;

    public static final int slotD3;

    public static final int slotD5;

    public static final int slotD6;

    public static final int slotD7;

    public static final int slotE0;

    public static final int slotE1;

    public static final int slotE3;

    public static final int slotE5;

    public static final int slotE7;

    /**
     * The constants without a digit suffix form two runs. slotF through slotQ count 0 to 11, and
     * slotV through slotZ start again at 0 and reach 4. Equal values such as slotF and slotV, both
     * 0, select the same element only when they are applied to the same array. Changing one of
     * them leaves the other as it was.
     */
    public static final int slotF;

    public static final int slotF0;

    public static final int slotF1;

    public static final int slotF2;

    public static final int slotF3;

    public static final int slotF6;

    public static final int slotF7;

    public static final int slotG;

    public static final int slotG0;

    public static final int slotG1;

    public static final int slotG2;

    public static final int slotG6;

    public static final int slotG7;

    public static final int slotH;

    public static final int slotH0;

    public static final int slotH1;

    public static final int slotH2;

    public static final int slotH3;

    public static final int slotH6;

    public static final int slotH7;

    public static final int slotI;

    public static final int slotI0;

    public static final int slotI1;

    public static final int slotI3;

    public static final int slotI6;

    public static final int slotI7;

    public static final int slotJ;

    public static final int slotJ0;

    public static final int slotJ1;

    public static final int slotJ3;

    public static final int slotJ6;

    public static final int slotJ7;

    public static final int slotK;

    public static final int slotK0;

    public static final int slotK1;

    public static final int slotK3;

    public static final int slotK6;

    public static final int slotK7;

    public static final int slotL;

    public static final int slotL0;

    public static final int slotL1;

    public static final int slotL3;

    public static final int slotL6;

    public static final int slotL7;

    public static final int slotM;

    public static final int slotM0;

    public static final int slotM1;

    public static final int slotM3;

    public static final int slotM6;

    public static final int slotM7;

    public static final int slotN;

    public static final int slotN0;

    public static final int slotN1;

    public static final int slotN3;

    public static final int slotN6;

    public static final int slotN7;

    public static final int slotO;

    public static final int slotO0;

    public static final int slotO1;

    public static final int slotO3;

    public static final int slotO5;

    public static final int slotO6;

    public static final int slotO7;

    public static final int slotP;

    public static final int slotP0;

    public static final int slotP1;

    public static final int slotP5;

    public static final int slotP6;

    public static final int slotP7;

    public static final int slotQ;

    public static final int slotQ0;

    public static final int slotQ1;

    public static final int slotQ3;

    public static final int slotQ5;

    public static final int slotQ6;

    public static final int slotQ7;

    public static final int slotR0;

    public static final int slotR3;

    public static final int slotR5;

    public static final int slotR6;

    public static final int slotR7;

    public static final int slotS0;

    /**
     * The constants ending in 1 climb from 7 (slotA1) to 23 (slotQ1). slotS1 then drops back to 0,
     * and slotT1 is 1. A value therefore says nothing about where a name sits in the alphabet.
     * Renumbering one run does not shift the other, because every value is written out by hand
     * below rather than computed.
     */
    public static final int slotS1;

    public static final int slotS3;

    public static final int slotS5;

    public static final int slotS6;

    public static final int slotT0;

    public static final int slotT1;

    public static final int slotT3;

    public static final int slotT5;

    public static final int slotT6;

    public static final int slotT7;

    public static final int slotU0;

    public static final int slotU3;

    public static final int slotU5;

    public static final int slotU6;

    public static final int slotU7;

    public static final int slotV;

    public static final int slotV0;

    public static final int slotV3;

    public static final int slotV5;

    public static final int slotV6;

    public static final int slotV7;

    public static final int slotW;

    public static final int slotW0;

    public static final int slotW3;

    public static final int slotW5;

    public static final int slotW6;

    public static final int slotX;

    public static final int slotX0;

    public static final int slotX3;

    public static final int slotX5;

    public static final int slotX6;

    public static final int slotY;

    public static final int slotY0;

    public static final int slotY3;

    public static final int slotY4;

    public static final int slotY5;

    public static final int slotY6;

    public static final int slotZ;

    public static final int slotZ0;

    public static final int slotZ3;

    public static final int slotZ5;

    public static final int slotZ6;

    /**
     * slotLowA0 and slotLowZ0 are both assigned 5. Two constants can share a value, so searching
     * for a number among these fields can match more than one name. Editing one of them changes
     * only that name; code that uses the other keeps reading the old position.
     */
    public static final int slotLowA0;

    public static final int slotLowA1;

    public static final int slotLowA6;

    public static final int slotLowA7;

    public static final int slotLowB0;

    public static final int slotLowB1;

    public static final int slotLowB3;

    public static final int slotLowB6;

    public static final int slotLowB7;

    public static final int slotLowC0;

    public static final int slotLowC1;

    public static final int slotLowC3;

    public static final int slotLowC4;

    public static final int slotLowC6;

    public static final int slotLowC7;

    public static final int slotLowD0;

    public static final int slotLowD1;

    public static final int slotLowD3;

    public static final int slotLowD4;

    public static final int slotLowD6;

    public static final int slotLowD7;

    public static final int slotLowE0;

    public static final int slotLowE1;

    public static final int slotLowE3;

    public static final int slotLowE4;

    public static final int slotLowE5;

    public static final int slotLowE6;

    public static final int slotLowE7;

    public static final int slotLowF0;

    /**
     * The lowercase constants ending in 1 run 32 (slotLowA1) through 37 (slotLowF1). slotLowG1 is
     * then 39, so 38 is skipped, and slotLowI1 reaches 41. Because of this gap, no constant in
     * that run names position 38. A maintainer inserting a constant cannot infer its value from
     * its neighbours.
     */
    public static final int slotLowF1;

    public static final int slotLowF3;

    public static final int slotLowF4;

    public static final int slotLowF6;

    public static final int slotLowF7;

    public static final int slotLowG0;

    public static final int slotLowG1;

    public static final int slotLowG3;

    public static final int slotLowG4;

    public static final int slotLowG6;

    public static final int slotLowG7;

    public static final int slotLowH0;

    public static final int slotLowH1;

    public static final int slotLowH2;

    public static final int slotLowH4;

    public static final int slotLowH5;

    public static final int slotLowH6;

    public static final int slotLowH7;

    public static final int slotLowI0;

    public static final int slotLowI1;

    public static final int slotLowI2;

    public static final int slotLowI3;

    public static final int slotLowI4;

    public static final int slotLowI5;

    public static final int slotLowI6;

    public static final int slotLowI7;

    public static final int slotLowJ0;

    public static final int slotLowJ3;

    public static final int slotLowJ4;

    public static final int slotLowJ5;

    public static final int slotLowJ6;

    public static final int slotLowJ7;

    public static final int slotLowK0;

    public static final int slotLowK2;

    public static final int slotLowK3;

    public static final int slotLowK4;

    public static final int slotLowK5;

    public static final int slotLowK6;

    public static final int slotLowK7;

    /**
     * slotL2 and the other uppercase constants ending in 2 are declared in between the lowercase
     * ones. They run 0 through 7 from slotL2 to slotS2, and then slotV2 restarts at 0. Declaration
     * order has no effect on values, since each one is assigned explicitly in the static block.
     */
    public static final int slotL2;

    public static final int slotLowL0;

    public static final int slotLowL2;

    public static final int slotLowL3;

    public static final int slotLowL4;

    public static final int slotLowL5;

    public static final int slotLowL6;

    public static final int slotLowL7;

    public static final int slotM2;

    public static final int slotLowM0;

    public static final int slotLowM1;

    public static final int slotLowM2;

    public static final int slotLowM3;

    public static final int slotLowM5;

    public static final int slotLowM6;

    public static final int slotLowM7;

    public static final int slotN2;

    public static final int slotLowN0;

    public static final int slotLowN1;

    public static final int slotLowN2;

    public static final int slotLowN3;

    public static final int slotLowN5;

    public static final int slotLowN6;

    public static final int slotLowN7;

    public static final int slotO2;

    public static final int slotLowO0;

    public static final int slotLowO2;

    public static final int slotLowO3;

    public static final int slotLowO5;

    public static final int slotLowO7;

    public static final int slotP2;

    public static final int slotLowP0;

    public static final int slotLowP1;

    public static final int slotLowP2;

    public static final int slotLowP3;

    public static final int slotLowP4;

    public static final int slotLowP5;

    public static final int slotLowP6;

    public static final int slotLowP7;

    public static final int slotQ2;

    public static final int slotLowQ1;

    public static final int slotLowQ2;

    public static final int slotLowQ3;

    public static final int slotLowQ4;

    public static final int slotLowQ5;

    public static final int slotLowQ6;

    public static final int slotLowQ7;

    public static final int slotR2;

    public static final int slotLowR1;

    public static final int slotLowR2;

    public static final int slotLowR3;

    public static final int slotLowR6;

    public static final int slotLowR7;

    public static final int slotS2;

    public static final int slotLowS2;

    public static final int slotLowS3;

    public static final int slotLowS4;

    public static final int slotLowS6;

    public static final int slotLowS7;

    public static final int slotLowT1;

    public static final int slotLowT2;

    public static final int slotLowT3;

    public static final int slotLowT4;

    public static final int slotLowT6;

    public static final int slotLowT7;

    public static final int slotLowU1;

    public static final int slotLowU2;

    public static final int slotLowU3;

    public static final int slotLowU6;

    public static final int slotLowU7;

    public static final int slotV2;

    public static final int slotLowV0;

    public static final int slotLowV1;

    public static final int slotLowV2;

    public static final int slotLowV3;

    public static final int slotLowV5;

    public static final int slotLowV6;

    public static final int slotLowV7;

    public static final int slotW2;

    public static final int slotLowW0;

    public static final int slotLowW1;

    public static final int slotLowW2;

    public static final int slotLowW3;

    public static final int slotLowW4;

    public static final int slotLowW5;

    public static final int slotLowW6;

    public static final int slotLowW7;

    public static final int slotX2;

    public static final int slotLowX0;

    public static final int slotLowX1;

    public static final int slotLowX2;

    public static final int slotLowX3;

    public static final int slotLowX4;

    public static final int slotLowX5;

    public static final int slotLowX6;

    public static final int slotLowX7;

    public static final int slotLowY0;

    public static final int slotLowY1;

    public static final int slotLowY2;

    public static final int slotLowY3;

    public static final int slotLowY4;

    public static final int slotLowY5;

    public static final int slotLowY6;

    public static final int slotLowY7;

    public static final int slotLowZ0;

    public static final int slotLowZ1;

    public static final int slotLowZ3;

    public static final int slotLowZ5;

    public static final int slotLowZ6;

    public static final int slotLowZ7;

    /**
     * final fixes only the array reference. The elements can still be written by any code that
     * reaches the field. Every reader shares this one instance, so a write to an element changes
     * what all callers see from then on. Code that needs a modified set should copy the array
     * first, for example with clone, rather than edit it in place.
     */
    public static final int[] idSetA;

    public static final int[] idSetB;

    public static final int[] idSetC;

    /**
     * idSetD is created with no elements, so its length is 0. A loop over it runs zero times, and
     * reading any position, including 0, throws ArrayIndexOutOfBoundsException. No constant here
     * can validly be used with it.
     */
    public static final int[] idSetD;

    public static final int[] idSetE;

    public static final int[] idSetF;

    public static final int[] idSetG;

    /**
     * idSetH and idSetUpperH5 are assigned the same six values in the same order. They are still
     * two separate array objects: comparing them with == gives false, while Arrays.equals gives
     * true. Writing into one does not change the other.
     */
    public static final int[] idSetH;

    public static final int[] idSetI;

    public static final int[] idSetJ;

    public static final int[] idSetK;

    public static final int[] idSetT;

    public static final int[] idSetU;

    public static final int[] idSetY;

    public static final int[] idSetZ;

    public static final int[] idSetUpperA;

    public static final int[] idSetUpperB;

    public static final int[] idSetUpperC;

    public static final int[] idSetUpperD;

    public static final int[] idSetUpperE;

    public static final int[] idSetUpperR;

    public static final int[] idSetUpperS;

    public static final int[] idSetUpperT;

    public static final int[] idSetUpperU;

    public static final int[] idSetR0;

    public static final int[] idSetS0;

    public static final int[] idSetT0;

    public static final int[] idSetU0;

    /**
     * idSetQ0 is declared after idSetR0 through idSetU0 but is assigned before idSetR0 in the
     * static block. No assignment in that block reads another field, so the order of the
     * assignments cannot change any result.
     */
    public static final int[] idSetQ0;

    public static final int[] idSetJ1;

    public static final int[] idSetK1;

    public static final int[] idSetL1;

    public static final int[] idSetO1;

    public static final int[] idSetS1;

    public static final int[] idSetUpperR1;

    public static final int[] idSetUpperU1;

    public static final int[] idSetUpperV1;

    public static final int[] idSetUpperW1;

    public static final int[] idSetUpperX1;

    public static final int[] idSetUpperY1;

    public static final int[] idSetUpperZ1;

    public static final int[] idSetA2;

    public static final int[] idSetB2;

    public static final int[] idSetC2;

    public static final int[] idSetD2;

    public static final int[] idSetE2;

    public static final int[] idSetF2;

    public static final int[] idSetG2;

    public static final int[] idSetJ2;

    public static final int[] idSetZ2;

    public static final int[] idSetUpperB2;

    public static final int[] idSetUpperC2;

    public static final int[] idSetUpperD2;

    public static final int[] idSetUpperE2;

    public static final int[] idSetUpperI2;

    public static final int[] idSetUpperJ2;

    public static final int[] idSetUpperK2;

    public static final int[] idSetUpperL2;

    public static final int[] idSetUpperM2;

    public static final int[] idSetUpperN2;

    public static final int[] idSetUpperO2;

    /**
     * idSetUpperP2 and idSetUpperR2 both have 21 entries, and their first 16 entries are equal.
     * They differ only in the last five. At position 16, for example, idSetUpperP2 holds
     * 2130969802 and idSetUpperR2 holds 2130969801. The same position constant therefore selects
     * different values from the two arrays.
     */
    public static final int[] idSetUpperP2;

    public static final int[] idSetUpperQ2;

    public static final int[] idSetUpperR2;

    public static final int[] idSetUpperS2;

    public static final int[] idSetUpperT2;

    public static final int[] idSetUpperU2;

    public static final int[] idSetUpperV2;

    public static final int[] idSetUpperW2;

    public static final int[] idSetUpperX2;

    public static final int[] idSetUpperY2;

    public static final int[] idSetUpperZ2;

    public static final int[] idSetA3;

    public static final int[] idSetH3;

    public static final int[] idSetUpperC3;

    public static final int[] idSetUpperG3;

    public static final int[] idSetUpperP3;

    public static final int[] idSetA4;

    public static final int[] idSetB4;

    public static final int[] idSetM4;

    public static final int[] idSetN4;

    public static final int[] idSetO4;

    public static final int[] idSetR4;

    public static final int[] idSetU4;

    public static final int[] idSetV4;

    public static final int[] idSetZ4;

    public static final int[] idSetUpperD4;

    public static final int[] idSetUpperE4;

    public static final int[] idSetUpperF4;

    public static final int[] idSetUpperG4;

    public static final int[] idSetUpperH4;

    public static final int[] idSetUpperI4;

    public static final int[] idSetUpperJ4;

    public static final int[] idSetUpperK4;

    public static final int[] idSetUpperL4;

    public static final int[] idSetUpperM4;

    public static final int[] idSetUpperN4;

    public static final int[] idSetUpperO4;

    public static final int[] idSetUpperP4;

    public static final int[] idSetUpperQ4;

    public static final int[] idSetUpperR4;

    public static final int[] idSetUpperS4;

    public static final int[] idSetUpperT4;

    public static final int[] idSetUpperU4;

    public static final int[] idSetUpperV4;

    public static final int[] idSetUpperW4;

    public static final int[] idSetUpperX4;

    public static final int[] idSetUpperZ4;

    public static final int[] idSetA5;

    public static final int[] idSetB5;

    public static final int[] idSetC5;

    public static final int[] idSetD5;

    public static final int[] idSetF5;

    public static final int[] idSetG5;

    public static final int[] idSetR5;

    public static final int[] idSetS5;

    public static final int[] idSetT5;

    public static final int[] idSetU5;

    public static final int[] idSetUpperF5;

    public static final int[] idSetUpperG5;

    public static final int[] idSetUpperH5;

    public static final int[] idSetUpperI5;

    public static final int[] idSetUpperJ5;

    public static final int[] idSetUpperK5;

    public static final int[] idSetUpperL5;

    public static final int[] idSetUpperM5;

    public static final int[] idSetUpperN5;

    public static final int[] idSetO6;

    public static final int[] idSetC6;

    public static final int[] idSetE6;

    public static final int[] idSetS7;

    public static final int[] idSetW7;

    public static final int[] idSetX7;

    public static final int[] idSetY7;

    public static final int[] idSetZ7;

    public static final int[] idSetA8;

    public static final int[] idSetB8;

    public static final int[] idSetC8;

    public static final int[] idSetD8;

    /**
     * Like every field above, this array has no initializer and gets its value only in the static
     * block. A new array field has to be added in both places, or the code fails to compile.
     */
    public static final int[] idSetE8;

    static {
        // The constants are written as eight-digit hexadecimal literals. 0x00000006 is 6,
        // 0x00000014 is 20 and 0x0000001f is 31. This block runs once, the first time the class is
        // initialized, for example on the first read of any field. The JVM locks class
        // initialization, so a thread that reads a field sees the assigned value and never the
        // default 0 left from before the block ran.
        slotA0 = 0x00000006;
        slotA1 = 0x00000007;
        // A value of 0 names the first position. It is valid for every array here except the two
        // empty ones, idSetD and idSetY.
        slotA2 = 0x00000000;
        slotA3 = 0x00000014;
        slotA4 = 0x00000000;
        slotA5 = 0x00000005;
        slotA6 = 0x0000000c;
        slotA7 = 0x0000002f;
        slotB0 = 0x00000007;
        slotB1 = 0x00000008;
        slotB3 = 0x00000015;
        slotB4 = 0x00000001;
        slotB5 = 0x00000006;
        slotB6 = 0x0000000e;
        slotB7 = 0x00000030;
        slotC0 = 0x00000008;
        slotC1 = 0x00000009;
        slotC4 = 0x00000002;
        slotC5 = 0x00000007;
        slotC7 = 0x00000031;
        slotD0 = 0x00000009;
        slotD1 = 0x0000000a;
        slotD3 = 0x00000000;
        slotD5 = 0x00000008;
        slotD6 = 0x00000000;
        slotD7 = 0x00000032;
        slotE0 = 0x0000000a;
        slotE1 = 0x0000000b;
        slotE3 = 0x00000001;
        slotE5 = 0x00000009;
        slotE7 = 0x00000033;
        slotF = 0x00000000;
        slotF0 = 0x0000000b;
        slotF1 = 0x0000000c;
        slotF2 = 0x00000000;
        slotF3 = 0x00000002;
        slotF6 = 0x00000000;
        slotF7 = 0x00000034;
        slotG = 0x00000001;
        slotG0 = 0x0000000c;
        slotG1 = 0x0000000d;
        slotG2 = 0x00000001;
        slotG6 = 0x00000001;
        slotG7 = 0x00000035;
        slotH = 0x00000002;
        slotH0 = 0x0000000d;
        slotH1 = 0x0000000e;
        slotH2 = 0x00000002;
        slotH3 = 0x00000001;
        slotH6 = 0x00000002;
        slotH7 = 0x00000036;
        slotI = 0x00000003;
        slotI0 = 0x0000000e;
        slotI1 = 0x0000000f;
        slotI3 = 0x00000002;
        slotI6 = 0x00000003;
        slotI7 = 0x00000037;
        slotJ = 0x00000004;
        slotJ0 = 0x0000000f;
        slotJ1 = 0x00000010;
        slotJ3 = 0x00000003;
        slotJ6 = 0x00000004;
        slotJ7 = 0x00000038;
        slotK = 0x00000005;
        slotK0 = 0x00000010;
        slotK1 = 0x00000011;
        slotK3 = 0x00000004;
        slotK6 = 0x00000005;
        // slotJ7 is 0x38 (56) and slotK7 is 0x3b (59), so the values 57 and 58 are skipped in the
        // run of constants ending in 7. From slotK7 the run counts up by one to slotR7.
        slotK7 = 0x0000003b;
        slotL = 0x00000006;
        slotL0 = 0x00000011;
        slotL1 = 0x00000012;
        slotL3 = 0x00000006;
        slotL6 = 0x00000006;
        slotL7 = 0x0000003c;
        slotM = 0x00000007;
        slotM0 = 0x00000012;
        slotM1 = 0x00000013;
        slotM3 = 0x00000007;
        slotM6 = 0x00000007;
        slotM7 = 0x0000003d;
        slotN = 0x00000008;
        slotN0 = 0x00000013;
        slotN1 = 0x00000014;
        slotN3 = 0x00000008;
        slotN6 = 0x00000008;
        slotN7 = 0x0000003e;
        slotO = 0x00000009;
        slotO0 = 0x00000014;
        slotO1 = 0x00000015;
        slotO3 = 0x00000009;
        // The constants ending in 5 count 5 through 9 from slotA5 to slotE5. Then slotO5 restarts
        // at 0 and the run climbs again to 11 at slotZ5. slotA5 and slotU5 therefore share 6, and
        // slotA5 and slotT5 share 5.
        slotO5 = 0x00000000;
        slotO6 = 0x00000009;
        slotO7 = 0x0000003f;
        slotP = 0x0000000a;
        slotP0 = 0x00000015;
        slotP1 = 0x00000016;
        slotP5 = 0x00000001;
        slotP6 = 0x0000000a;
        slotP7 = 0x00000040;
        slotQ = 0x0000000b;
        slotQ0 = 0x00000016;
        slotQ1 = 0x00000017;
        slotQ3 = 0x00000000;
        slotQ5 = 0x00000002;
        slotQ6 = 0x0000000b;
        slotQ7 = 0x00000041;
        slotR0 = 0x00000017;
        slotR3 = 0x00000001;
        slotR5 = 0x00000003;
        slotR6 = 0x0000000c;
        // slotR7 is 0x42, which is 66, the largest value assigned to any constant in this block.
        // An array read at this position needs at least 67 entries. Any array of at least 67
        // entries can take every constant here without going out of bounds.
        slotR7 = 0x00000042;
        slotS0 = 0x00000018;
        slotS1 = 0x00000000;
        slotS3 = 0x00000002;
        slotS5 = 0x00000004;
        slotS6 = 0x0000000d;
        slotT0 = 0x00000019;
        slotT1 = 0x00000001;
        slotT3 = 0x00000003;
        slotT5 = 0x00000005;
        slotT6 = 0x0000000e;
        slotT7 = 0x00000000;
        slotU0 = 0x0000001a;
        slotU3 = 0x00000004;
        slotU5 = 0x00000006;
        slotU6 = 0x0000000f;
        slotU7 = 0x00000001;
        // slotV restarts the suffix-free constants at 0, although slotQ just before it is 11.
        // slotV through slotZ repeat the values 0 to 4 already held by slotF through slotJ.
        slotV = 0x00000000;
        slotV0 = 0x0000001b;
        slotV3 = 0x00000005;
        slotV5 = 0x00000007;
        slotV6 = 0x00000010;
        slotV7 = 0x00000002;
        slotW = 0x00000001;
        slotW0 = 0x0000001c;
        slotW3 = 0x00000006;
        slotW5 = 0x00000008;
        slotW6 = 0x00000011;
        slotX = 0x00000002;
        slotX0 = 0x0000001d;
        slotX3 = 0x00000007;
        slotX5 = 0x00000009;
        slotX6 = 0x00000012;
        slotY = 0x00000003;
        slotY0 = 0x0000001e;
        slotY3 = 0x00000008;
        slotY4 = 0x00000000;
        slotY5 = 0x0000000a;
        slotY6 = 0x00000013;
        slotZ = 0x00000004;
        slotZ0 = 0x0000001f;
        slotZ3 = 0x00000009;
        slotZ5 = 0x0000000b;
        slotZ6 = 0x00000014;
        // The lowercase constants begin here and interleave with the uppercase ones that follow.
        // Their values are independent runs again: slotLowA0 is 5, and by slotLowV0 the run has
        // restarted at 0.
        slotLowA0 = 0x00000005;
        slotLowA1 = 0x00000020;
        slotLowA6 = 0x0000000c;
        slotLowA7 = 0x00000015;
        slotLowB0 = 0x00000006;
        slotLowB1 = 0x00000021;
        slotLowB3 = 0x00000000;
        slotLowB6 = 0x0000000d;
        slotLowB7 = 0x00000016;
        slotLowC0 = 0x00000007;
        slotLowC1 = 0x00000022;
        slotLowC3 = 0x00000001;
        slotLowC4 = 0x00000000;
        slotLowC6 = 0x0000000e;
        slotLowC7 = 0x00000017;
        slotLowD0 = 0x00000008;
        slotLowD1 = 0x00000023;
        slotLowD3 = 0x00000002;
        slotLowD4 = 0x00000001;
        slotLowD6 = 0x0000000f;
        slotLowD7 = 0x00000018;
        slotLowE0 = 0x00000009;
        slotLowE1 = 0x00000024;
        slotLowE3 = 0x00000003;
        slotLowE4 = 0x00000002;
        slotLowE5 = 0x00000000;
        slotLowE6 = 0x00000010;
        slotLowE7 = 0x00000019;
        slotLowF0 = 0x0000000a;
        slotLowF1 = 0x00000025;
        slotLowF3 = 0x00000004;
        slotLowF4 = 0x00000003;
        slotLowF6 = 0x00000011;
        slotLowF7 = 0x0000001a;
        slotLowG0 = 0x0000000b;
        // This is where the gap in the lowercase run ending in 1 appears. The value steps from
        // 0x25 (37) at slotLowF1 to 0x27 (39) here.
        slotLowG1 = 0x00000027;
        slotLowG3 = 0x00000005;
        slotLowG4 = 0x00000004;
        slotLowG6 = 0x00000012;
        slotLowG7 = 0x0000001b;
        slotLowH0 = 0x0000000c;
        slotLowH1 = 0x00000028;
        slotLowH2 = 0x00000000;
        slotLowH4 = 0x00000006;
        slotLowH5 = 0x00000000;
        slotLowH6 = 0x00000013;
        slotLowH7 = 0x0000001c;
        slotLowI0 = 0x0000000d;
        slotLowI1 = 0x00000029;
        slotLowI2 = 0x00000001;
        slotLowI3 = 0x00000000;
        slotLowI4 = 0x00000007;
        slotLowI5 = 0x00000001;
        slotLowI6 = 0x00000014;
        slotLowI7 = 0x0000001d;
        slotLowJ0 = 0x0000000e;
        slotLowJ3 = 0x00000001;
        slotLowJ4 = 0x00000008;
        slotLowJ5 = 0x00000002;
        slotLowJ6 = 0x00000015;
        slotLowJ7 = 0x0000001e;
        slotLowK0 = 0x0000000f;
        slotLowK2 = 0x00000000;
        slotLowK3 = 0x00000002;
        slotLowK4 = 0x00000009;
        slotLowK5 = 0x00000003;
        slotLowK6 = 0x00000016;
        slotLowK7 = 0x0000001f;
        // The uppercase constants ending in 2 are assigned among the lowercase ones, in the same
        // interleaved order as their declarations. Starting at 0 here, they reach 7 at slotS2, and
        // slotV2 below starts again at 0.
        slotL2 = 0x00000000;
        slotLowL0 = 0x00000010;
        slotLowL2 = 0x00000001;
        slotLowL3 = 0x00000003;
        slotLowL4 = 0x0000000a;
        slotLowL5 = 0x00000004;
        slotLowL6 = 0x00000017;
        slotLowL7 = 0x00000020;
        slotM2 = 0x00000001;
        slotLowM0 = 0x00000011;
        slotLowM1 = 0x00000000;
        slotLowM2 = 0x00000002;
        slotLowM3 = 0x00000004;
        slotLowM5 = 0x00000005;
        slotLowM6 = 0x00000018;
        slotLowM7 = 0x00000021;
        slotN2 = 0x00000002;
        slotLowN0 = 0x00000012;
        slotLowN1 = 0x00000001;
        slotLowN2 = 0x00000003;
        slotLowN3 = 0x00000005;
        slotLowN5 = 0x00000006;
        slotLowN6 = 0x00000019;
        slotLowN7 = 0x00000022;
        slotO2 = 0x00000003;
        slotLowO0 = 0x00000013;
        slotLowO2 = 0x00000004;
        slotLowO3 = 0x00000006;
        slotLowO5 = 0x00000007;
        slotLowO7 = 0x00000023;
        slotP2 = 0x00000004;
        slotLowP0 = 0x00000014;
        slotLowP1 = 0x00000000;
        slotLowP2 = 0x00000005;
        slotLowP3 = 0x00000007;
        slotLowP4 = 0x00000000;
        slotLowP5 = 0x00000008;
        slotLowP6 = 0x00000000;
        slotLowP7 = 0x00000024;
        slotQ2 = 0x00000005;
        slotLowQ1 = 0x00000001;
        slotLowQ2 = 0x00000006;
        slotLowQ3 = 0x00000008;
        slotLowQ4 = 0x00000001;
        slotLowQ5 = 0x00000009;
        slotLowQ6 = 0x00000001;
        slotLowQ7 = 0x00000025;
        slotR2 = 0x00000006;
        slotLowR1 = 0x00000002;
        slotLowR2 = 0x00000007;
        slotLowR3 = 0x00000009;
        slotLowR6 = 0x00000002;
        slotLowR7 = 0x00000026;
        slotS2 = 0x00000007;
        slotLowS2 = 0x00000008;
        slotLowS3 = 0x0000000a;
        slotLowS4 = 0x00000000;
        slotLowS6 = 0x00000003;
        slotLowS7 = 0x00000027;
        slotLowT1 = 0x00000000;
        slotLowT2 = 0x00000009;
        slotLowT3 = 0x0000000b;
        slotLowT4 = 0x00000001;
        slotLowT6 = 0x00000004;
        slotLowT7 = 0x00000028;
        slotLowU1 = 0x00000001;
        slotLowU2 = 0x0000000a;
        slotLowU3 = 0x0000000c;
        slotLowU6 = 0x00000005;
        slotLowU7 = 0x00000029;
        slotV2 = 0x00000000;
        slotLowV0 = 0x00000000;
        slotLowV1 = 0x00000002;
        slotLowV2 = 0x0000000b;
        slotLowV3 = 0x0000000d;
        slotLowV5 = 0x00000000;
        slotLowV6 = 0x00000006;
        slotLowV7 = 0x0000002a;
        slotW2 = 0x00000001;
        slotLowW0 = 0x00000001;
        slotLowW1 = 0x00000003;
        slotLowW2 = 0x0000000c;
        slotLowW3 = 0x0000000e;
        slotLowW4 = 0x00000000;
        slotLowW5 = 0x00000001;
        slotLowW6 = 0x00000007;
        slotLowW7 = 0x0000002b;
        slotX2 = 0x00000002;
        slotLowX0 = 0x00000003;
        slotLowX1 = 0x00000004;
        slotLowX2 = 0x0000000f;
        // slotLowX2 and slotLowX3 both get 0x0f, which is 15. slotLowY2 and slotLowY3 likewise
        // both get 0x10, which is 16. Each pair of equal values comes from two separate runs that
        // happen to meet at these letters.
        slotLowX3 = 0x0000000f;
        slotLowX4 = 0x00000001;
        slotLowX5 = 0x00000002;
        slotLowX6 = 0x00000008;
        slotLowX7 = 0x0000002c;
        slotLowY0 = 0x00000004;
        slotLowY1 = 0x00000005;
        slotLowY2 = 0x00000010;
        slotLowY3 = 0x00000010;
        slotLowY4 = 0x00000002;
        slotLowY5 = 0x00000003;
        slotLowY6 = 0x00000009;
        slotLowY7 = 0x0000002d;
        slotLowZ0 = 0x00000005;
        slotLowZ1 = 0x00000006;
        // slotLowZ3 is 0x13 (19), while slotLowY3 is 0x10 (16). The lowercase run ending in 3
        // skips 17 and 18 at its end.
        slotLowZ3 = 0x00000013;
        slotLowZ5 = 0x00000004;
        slotLowZ6 = 0x0000000a;
        slotLowZ7 = 0x0000002e;
        // idSetA holds 29 values in ascending order. Elements are reached by position, so
        // inserting a value shifts every later entry up by one. After such an insert, any constant
        // that pointed past the insertion point reads a different value than before. Appending at
        // the end keeps existing positions. Removing an entry shifts the later entries down
        // instead.
        idSetA = new int[] { 2130968649, 2130968656, 2130968657, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968913, 2130968931, 2130968932, 2130968963, 2130969076, 2130969083, 2130969091, 2130969092, 2130969096, 2130969113, 2130969135, 2130969258, 2130969383, 2130969435, 2130969442, 2130969443, 2130969578, 2130969582, 2130969717, 2130969731 };
        // idSetB has a single element, so 0 is its only valid position. Reading position 1 or any
        // higher position throws ArrayIndexOutOfBoundsException.
        idSetB = new int[] { 16842931 };
        idSetC = new int[] { 16843071 };
        // An empty array initializer gives a non-null array of length 0. Code that iterates this
        // array does nothing, and code that indexes it always fails.
        idSetD = new int[] {  };
        idSetE = new int[] { 2130968649, 2130968656, 2130968806, 2130969076, 2130969582, 2130969731 };
        idSetF = new int[] { 2130968987, 2130969119 };
        idSetG = new int[] { 16842994, 2130968723, 2130968726, 2130969247, 2130969248, 2130969379, 2130969514, 2130969530 };
        idSetH = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        idSetI = new int[] { 16842960, 16843161 };
        idSetJ = new int[] { 16843161, 16843849, 16843850, 16843851 };
        // idSetK mixes both bands. Its first three values are near 16.8 million and the last five
        // are above 2.13 billion, and all eight ascend. In the arrays that combine the two bands,
        // the smaller band comes first. All values stay below Integer.MAX_VALUE (2147483647), so
        // no literal here overflows int.
        idSetK = new int[] { 16842964, 16843919, 16844096, 2130968963, 2130968988, 2130969237, 2130969238, 2130969567 };
        idSetT = new int[] { 2130969558, 2130969559, 2130969563, 2130969564 };
        idSetU = new int[] { 2130969233, 2130969234, 2130969235 };
        // idSetY is a second array created empty, separate from idSetD. It is a distinct object,
        // so == between the two is false even though both have length 0.
        idSetY = new int[] {  };
        idSetZ = new int[] { 16843033, 2130969549, 2130969715, 2130969716 };
        idSetUpperA = new int[] { 16843074, 2130969709, 2130969710, 2130969711 };
        idSetUpperB = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // idSetUpperC has 22 entries and starts with 16842804. The same value also opens
        // idSetUpperB, idSetU0, idSetZ4, idSetS7 and idSetX7. Each array literal creates its own
        // storage, so changing the value in one array leaves the copies in the others unchanged.
        idSetUpperC = new int[] { 16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951, 2130968952, 2130968967, 2130969019, 2130969055, 2130969064, 2130969162, 2130969240, 2130969628, 2130969683 };
        // idSetUpperD has 127 entries. Even the largest index value assigned here, 66, falls
        // inside it. Like the other arrays, it is fixed at class initialization and does not grow
        // afterwards.
        idSetUpperD = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968617, 2130968618, 2130968619, 2130968620, 2130968637, 2130968695, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968727, 2130968728, 2130968754, 2130968765, 2130968819, 2130968820, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130968844, 2130968846, 2130968856, 2130968884, 2130968928, 2130968929, 2130968930, 2130968934, 2130968939, 2130968956, 2130968957, 2130968960, 2130968961, 2130968962, 2130969091, 2130969107, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969409, 2130969410, 2130969411, 2130969434, 2130969436, 2130969454, 2130969456, 2130969457, 2130969458, 2130969488, 2130969489, 2130969490, 2130969491, 2130969540, 2130969541, 2130969590, 2130969651, 2130969653, 2130969654, 2130969655, 2130969657, 2130969658, 2130969659, 2130969660, 2130969671, 2130969672, 2130969734, 2130969735, 2130969737, 2130969738, 2130969793, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816 };
        idSetUpperE = new int[] { 2130968650, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130969093, 2130969094, 2130969311, 2130969389, 2130969791, 2130969792 };
        idSetUpperR = new int[] { 16843065, 2130969081, 2130969114, 2130969323, 2130969507, 2130969509, 2130969747, 2130969750, 2130969755 };
        idSetUpperS = new int[] { 2130968658, 2130968963, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969084, 2130969319, 2130969382, 2130969401, 2130969403, 2130969404, 2130969468 };
        idSetUpperT = new int[] { 16843072, 2130969129 };
        idSetUpperU = new int[] { 16843039, 16843040, 16843840, 2130968658, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969070, 2130969263, 2130969264, 2130969265, 2130969401, 2130969403, 2130969404, 2130969407, 2130969495, 2130969503 };
        // Assigned ahead of idSetR0 even though it is declared after it. Since no expression in
        // this block reads another field, reordering these lines leaves every value the same.
        idSetQ0 = new int[] { 2130968621 };
        idSetR0 = new int[] { 2130969452, 2130969506 };
        idSetS0 = new int[] { 16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881 };
        idSetT0 = new int[] { 16843016, 2130968751, 2130968752, 2130968753 };
        idSetU0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968757, 2130968758, 2130968762, 2130968763, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968977, 2130969082, 2130969097, 2130969101, 2130969472, 2130969495, 2130969503, 2130969511, 2130969673, 2130969688 };
        idSetJ1 = new int[] { 2130968756, 2130968777, 2130968778, 2130968779, 2130969492, 2130969531, 2130969532 };
        idSetK1 = new int[] { 2130969115, 2130969117, 2130969118 };
        idSetL1 = new int[] { 2130968795, 2130968798 };
        idSetO1 = new int[] { 2130968796, 2130969294, 2130969493 };
        // idSetS1 has 24 entries, and every value is from the larger band. Positions 0 to 23 are
        // valid. Any constant above 23, such as slotA7 at 47, is out of range for it.
        idSetS1 = new int[] { 2130968810, 2130968811, 2130968812, 2130968882, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969004, 2130969066, 2130969314, 2130969478, 2130969480, 2130969568, 2130969717, 2130969719, 2130969720, 2130969727, 2130969730, 2130969733 };
        idSetUpperR1 = new int[] { 2130969171, 2130969172 };
        idSetUpperU1 = new int[] { 16843173, 16843551, 16844359, 2130968622, 2130969158 };
        idSetUpperV1 = new int[] { 16843015, 2130968720, 2130968729, 2130968730 };
        // idSetUpperW1 has 124 entries and idSetUpperX1 has 115. They share long runs, such as
        // 2130969173 onward. They are still independent arrays, so an edit made to one has to be
        // repeated in the other wherever the two are meant to match.
        idSetUpperW1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968669, 2130968670, 2130968671, 2130968750, 2130968864, 2130968865, 2130968943, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969236, 2130969373, 2130969374, 2130969417, 2130969424, 2130969432, 2130969447, 2130969448, 2130969449, 2130969758, 2130969760, 2130969762, 2130969798 };
        idSetUpperX1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968669, 2130968670, 2130968671, 2130968750, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968861, 2130968864, 2130968865, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969165, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969232, 2130969236 };
        idSetUpperY1 = new int[] { 2130968867, 2130969428 };
        idSetUpperZ1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968669, 2130968670, 2130968671, 2130968750, 2130968860, 2130968864, 2130968865, 2130968927, 2130968943, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969236, 2130969373, 2130969374, 2130969417, 2130969424, 2130969432, 2130969449, 2130969760, 2130969762 };
        idSetA2 = new int[] { 2130969157, 2130969566 };
        idSetB2 = new int[] { 16842931, 2130969168, 2130969169, 2130969170, 2130969219, 2130969229, 2130969230 };
        idSetC2 = new int[] { 2130968635, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969321 };
        idSetD2 = new int[] { 2130968632, 2130968633, 2130968666, 2130968818, 2130968948, 2130969069, 2130969539, 2130969694 };
        idSetE2 = new int[] { 2130968963 };
        idSetF2 = new int[] { 2130968809, 2130968963, 2130968998, 2130969082, 2130969511, 2130969524 };
        idSetG2 = new int[] { 2130968672, 2130968673 };
        idSetJ2 = new int[] { 16842766, 2130968658, 2130968659, 2130968694, 2130968963, 2130968977, 2130969012, 2130969013, 2130969082, 2130969095, 2130969313, 2130969441, 2130969472, 2130969495, 2130969503, 2130969511, 2130969786 };
        // idSetZ2 holds just 2130968672, which is also the first element of idSetG2. Position 0
        // therefore gives the same value from both arrays. Only idSetG2 has a position 1.
        idSetZ2 = new int[] { 2130968672 };
        idSetUpperB2 = new int[] { 2130969146, 2130969241 };
        idSetUpperC2 = new int[] { 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062 };
        idSetUpperD2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969054, 2130969063, 2130969064, 2130969065, 2130969767 };
        idSetUpperE2 = new int[] { 16843017, 16843264, 2130969067 };
        idSetUpperI2 = new int[] { 16842755, 16842960, 16842961 };
        // idSetUpperJ2 is idSetUpperI2 without its middle value, 16842960. Because of that,
        // position 1 differs between them: 16842961 in idSetUpperJ2 and 16842960 in idSetUpperI2.
        idSetUpperJ2 = new int[] { 16842755, 16842961 };
        idSetUpperK2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        idSetUpperL2 = new int[] { 16843173, 16844052 };
        idSetUpperM2 = new int[] { 2130968624, 2130968683, 2130968713, 2130968883, 2130968904, 2130969108, 2130969109, 2130969110, 2130969111, 2130969399, 2130969474, 2130969475, 2130969476, 2130969800 };
        idSetUpperN2 = new int[] { 2130969263, 2130969264, 2130969265, 2130969401, 2130969403, 2130969404, 2130969407 };
        idSetUpperO2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969068, 2130969373, 2130969375, 2130969758, 2130969760, 2130969762 };
        idSetUpperP2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969068, 2130969373, 2130969375, 2130969760, 2130969762, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806 };
        idSetUpperQ2 = new int[] { 2130968906, 2130968943, 2130969068, 2130969155, 2130969375, 2130969417, 2130969419, 2130969420, 2130969421, 2130969422, 2130969533, 2130969760 };
        // As the worked case for idSetUpperP2 shows, this array and idSetUpperP2 agree up to
        // position 15. From position 16 on they are offset by one: 2130969801 to 2130969805 here,
        // against 2130969802 to 2130969806 there.
        idSetUpperR2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969068, 2130969373, 2130969375, 2130969760, 2130969762, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805 };
        idSetUpperS2 = new int[] { 2130969068, 2130969375, 2130969376, 2130969377, 2130969391, 2130969393, 2130969394, 2130969764, 2130969765, 2130969766, 2130969795, 2130969796, 2130969797 };
        idSetUpperT2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968669, 2130968670, 2130968671, 2130968750, 2130968864, 2130968865, 2130969072, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969236, 2130969312, 2130969316, 2130969322, 2130969326 };
        idSetUpperU2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968932, 2130968937, 2130969317, 2130969510 };
        idSetUpperV2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        idSetUpperW2 = new int[] { 2130969112, 2130969116 };
        idSetUpperX2 = new int[] { 16843436, 16843437 };
        idSetUpperY2 = new int[] { 2130968651, 2130968652, 2130968653, 2130968654 };
        idSetUpperZ2 = new int[] { 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271 };
        idSetA3 = new int[] { 16843296, 16843916, 2130969526, 2130969527, 2130969528, 2130969529 };
        idSetH3 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968892, 2130968963, 2130969096, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969472, 2130969495, 2130969503, 2130969569, 2130969570, 2130969732 };
        idSetUpperC3 = new int[] { 2130968755, 2130969492, 2130969532 };
        idSetUpperG3 = new int[] { 16843277, 2130968917, 2130968918, 2130968919, 2130968920, 2130969388, 2130969455, 2130969817, 2130969818, 2130969819 };
        idSetUpperP3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969127, 2130969139, 2130969140, 2130969147, 2130969148, 2130969152 };
        idSetA4 = new int[] { 16843237, 2130968734, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130969472, 2130969495, 2130969503, 2130969560, 2130969569, 2130969570 };
        idSetB4 = new int[] { 16843015, 2130968720, 2130968722, 2130968724, 2130968725, 2130968729, 2130968749, 2130968764, 2130968978, 2130968984, 2130969787 };
        idSetM4 = new int[] { 2130969561, 2130969562 };
        idSetN4 = new int[] { 2130968933, 2130968935, 2130968936, 2130968938, 2130969163 };
        idSetO4 = new int[] { 2130968729, 2130969787 };
        idSetR4 = new int[] { 2130969495, 2130969503 };
        idSetU4 = new int[] { 2130969697, 2130969698, 2130969699, 2130969751, 2130969752, 2130969753 };
        idSetV4 = new int[] { 16843958, 16844159, 2130969240 };
        idSetZ4 = new int[] { 16842804, 16844159, 2130969240 };
        idSetUpperD4 = new int[] { 2130968797, 2130969156 };
        idSetUpperE4 = new int[] { 2130969259, 2130969261, 2130969382, 2130969579, 2130969718 };
        idSetUpperF4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        idSetUpperG4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968868, 2130969102, 2130969103, 2130969390, 2130969508, 2130969740 };
        idSetUpperH4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969440, 2130969572 };
        idSetUpperI4 = new int[] { 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332 };
        idSetUpperJ4 = new int[] { 2130968625, 2130968626, 2130968943, 2130969372, 2130969374, 2130969417, 2130969447, 2130969448, 2130969449, 2130969760 };
        idSetUpperK4 = new int[] { 2130969392, 2130969395 };
        idSetUpperL4 = new int[] { 2130968630, 2130968905, 2130969165, 2130969333, 2130969373, 2130969512 };
        idSetUpperM4 = new int[] { 2130968921, 2130969166 };
        idSetUpperN4 = new int[] { 2130969625, 2130969626, 2130969627 };
        idSetUpperO4 = new int[] { 16843093, 16843097, 16843173, 2130969262, 2130969495 };
        idSetUpperP4 = new int[] { 2130968658, 2130968963, 2130969125, 2130969126, 2130969131, 2130969132, 2130969136, 2130969137, 2130969138, 2130969150, 2130969151, 2130969152, 2130969161, 2130969318 };
        idSetUpperQ4 = new int[] { 2130969075, 2130969134, 2130969320, 2130969401, 2130969407 };
        idSetUpperR4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968697, 2130968935, 2130968936, 2130968954, 2130968963, 2130969075, 2130969126, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969149, 2130969152, 2130969153, 2130969318, 2130969495, 2130969503, 2130969573, 2130969574, 2130969575, 2130969576, 2130969741 };
        idSetUpperS4 = new int[] { 2130968794, 2130969620 };
        idSetUpperT4 = new int[] { 2130968636, 2130968940, 2130968941, 2130968942, 2130969239, 2130969308, 2130969315, 2130969378, 2130969386, 2130969397, 2130969473, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969742, 2130969743, 2130969744 };
        idSetUpperU4 = new int[] { 16843126, 16843465, 2130969398 };
        idSetUpperV4 = new int[] { 2130969557 };
        idSetUpperW4 = new int[] { 16842972, 16843551, 2130969207, 2130969373, 2130969798 };
        idSetUpperX4 = new int[] { 2130969294 };
        idSetUpperZ4 = new int[] { 2130969324, 2130969790 };
        idSetA5 = new int[] { 2130969400, 2130969406 };
        idSetB5 = new int[] { 16842948, 16842987, 16842993, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969167, 2130969471, 2130969538, 2130969550 };
        idSetC5 = new int[] { 2130969120 };
        idSetD5 = new int[] { 2130968679 };
        idSetF5 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968799, 2130968859, 2130968922, 2130969071, 2130969104, 2130969164, 2130969450, 2130969451, 2130969486, 2130969487, 2130969577, 2130969586, 2130969799 };
        idSetG5 = new int[] { 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897 };
        idSetR5 = new int[] { 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969495, 2130969503, 2130969569, 2130969570 };
        idSetS5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969073, 2130969074, 2130969159, 2130969160, 2130969695, 2130969696, 2130969700, 2130969701, 2130969702, 2130969706, 2130969707, 2130969708, 2130969712, 2130969747, 2130969748, 2130969749, 2130969754 };
        idSetT5 = new int[] { 2130969535, 2130969536, 2130969537 };
        idSetU5 = new int[] { 16843039, 2130968612, 2130968627, 2130968655, 2130968658, 2130968659, 2130968963, 2130969309, 2130969495, 2130969503 };
        idSetUpperF5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969435 };
        idSetUpperG5 = new int[] { 16842960, 2130968866 };
        // These are the same six values as idSetH, in the same order. Editing one array does not
        // update the other.
        idSetUpperH5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // The single value 16843161 also appears in idSetI at position 1 and in idSetJ at position
        // 0. The same number therefore sits at a different position in each array.
        idSetUpperI5 = new int[] { 16843161 };
        idSetUpperJ5 = new int[] { 2130968923 };
        idSetUpperK5 = new int[] { 16843044, 16843045, 16843074, 2130969513, 2130969542, 2130969588, 2130969589, 2130969591, 2130969703, 2130969704, 2130969705, 2130969746, 2130969756, 2130969757 };
        idSetUpperL5 = new int[] { 2130969787 };
        idSetUpperM5 = new int[] { 16842754, 16842994, 16843087 };
        // idSetUpperN5 has 26 ascending values from 2130969592 to 2130969619. 2130969614 and
        // 2130969616 are absent, so from 2130969615 onward an entry's position is no longer its
        // value minus 2130969592. For example, 2130969615 sits at position 22, not 23.
        idSetUpperN5 = new int[] { 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969615, 2130969617, 2130969618, 2130969619 };
        idSetO6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969055, 2130969064, 2130969628, 2130969683 };
        idSetC6 = new int[] { 2130969678 };
        // idSetE6 has 67 entries. Its last valid position is 66, the same as the value of slotR7,
        // and any position of 67 or more throws.
        idSetE6 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968989, 2130969077, 2130969078, 2130969079, 2130969080, 2130969087, 2130969088, 2130969089, 2130969090, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969425, 2130969426, 2130969427, 2130969437, 2130969438, 2130969439, 2130969495, 2130969503, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969583, 2130969584, 2130969585 };
        idSetS7 = new int[] { 16842804, 2130968975, 2130968976 };
        idSetW7 = new int[] { 16842927, 16843072, 2130968721, 2130968807, 2130968808, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969258, 2130969260, 2130969310, 2130969318, 2130969380, 2130969381, 2130969435, 2130969578, 2130969580, 2130969581, 2130969717, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969728, 2130969729 };
        idSetX7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658 };
        idSetY7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969758 };
        idSetZ7 = new int[] { 16842960, 2130968643, 2130968862, 2130968863, 2130968958, 2130969166, 2130969370, 2130969417, 2130969551, 2130969759, 2130969761 };
        idSetA8 = new int[] { 2130968866, 2130969464, 2130969465, 2130969466, 2130969467 };
        idSetB8 = new int[] { 16842752, 16842970, 2130969402, 2130969405, 2130969693 };
        idSetC8 = new int[] { 16842964, 2130968658, 2130968659 };
        idSetD8 = new int[] { 16842948 };
        // The static block ends after this assignment. If a statement added here ever threw, class
        // initialization would fail with ExceptionInInitializerError. Every later use of the class
        // would then fail with NoClassDefFoundError, because the JVM does not retry a failed
        // initialization.
        idSetE8 = new int[] { 16842960, 16842994, 16842995 };
    }
}
