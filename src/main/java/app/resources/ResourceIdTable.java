/*
 * Holds two kinds of static int data and fills all of it in one static initializer: 274 small
 * position constants named INDEX_a_b, with values from 0 to 66, and 140 int arrays named ATTRS_1
 * to ATTRS_140, whose entries are much larger ids. The class has no methods; it is used only by
 * reading its fields, and the static block is the single place any value is set. A position
 * constant can be read against an array only when it is less than that array's length, and the
 * same id often sits at different positions in different arrays.
 */
package app.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class ResourceIdTable {

  /**
   * Blank static finals: nothing is assigned here, so each field must be assigned exactly once in
   * the static block below, or the class does not compile. Because no constant expression is given
   * at the declaration, these are not constant variables in the Java sense. Other classes read
   * them at run time instead of inlining them, the first read starts this class's initialization,
   * and they cannot be used as switch case labels.
   */
  public static final int INDEX_18_1;
  public static final int INDEX_2_1;
  /**
   * Holds 0, the first slot of any array. Many other fields whose names start with INDEX_0_ hold 0
   * as well. Reading any of them against an empty array such as ATTRS_4 or ATTRS_14 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int INDEX_0_1;
  public static final int INDEX_7_1;
  public static final int INDEX_1_1;
  public static final int INDEX_2_2;
  /**
   * Holds 54 (0x36). It is in bounds only for arrays of at least 55 entries, such as ATTRS_19,
   * ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 or ATTRS_130. The 35-entry ATTRS_101 would throw.
   */
  public static final int INDEX_54_1;
  public static final int INDEX_19_1;
  public static final int INDEX_3_1;
  public static final int INDEX_1_2;
  public static final int INDEX_8_1;
  public static final int INDEX_2_3;
  public static final int INDEX_3_2;
  public static final int INDEX_55_1;
  public static final int INDEX_20_1;
  public static final int INDEX_4_1;
  public static final int INDEX_2_4;
  public static final int INDEX_9_1;
  public static final int INDEX_3_3;
  public static final int INDEX_4_2;
  public static final int INDEX_56_1;
  public static final int INDEX_21_1;
  public static final int INDEX_5_1;
  public static final int INDEX_3_4;
  public static final int INDEX_10_1;
  public static final int INDEX_4_3;
  public static final int INDEX_5_2;
  /**
   * Holds 59 (0x3b). The largest values sit in the INDEX_5x and INDEX_6x fields, so a change to a
   * long array's length matters most for these.
   */
  public static final int INDEX_59_1;
  public static final int INDEX_22_1;
  public static final int INDEX_6_1;
  public static final int INDEX_4_4;
  public static final int INDEX_5_3;
  public static final int INDEX_6_2;
  public static final int INDEX_60_1;
  public static final int INDEX_23_1;
  public static final int INDEX_7_2;
  public static final int INDEX_5_4;
  public static final int INDEX_6_3;
  public static final int INDEX_7_3;
  public static final int INDEX_61_1;
  public static final int INDEX_24_1;
  public static final int INDEX_8_2;
  public static final int INDEX_6_4;
  public static final int INDEX_7_4;
  public static final int INDEX_8_3;
  public static final int INDEX_62_1;
  public static final int INDEX_25_1;
  public static final int INDEX_9_2;
  public static final int INDEX_7_5;
  /**
   * Several fields share one value. INDEX_0_1 and INDEX_0_2 both hold 0, and INDEX_2_1 through
   * INDEX_2_4 all hold 2, so equal values say nothing about which field a caller picked.
   */
  public static final int INDEX_0_2;
  public static final int INDEX_8_4;
  public static final int INDEX_9_3;
  public static final int INDEX_63_1;
  public static final int INDEX_26_1;
  public static final int INDEX_10_2;
  public static final int INDEX_8_5;
  public static final int INDEX_1_3;
  public static final int INDEX_9_4;
  public static final int INDEX_10_3;
  public static final int INDEX_64_1;
  public static final int INDEX_0_3;
  public static final int INDEX_27_1;
  public static final int INDEX_11_1;
  public static final int INDEX_9_5;
  public static final int INDEX_11_2;
  public static final int INDEX_65_1;
  public static final int INDEX_1_4;
  public static final int INDEX_28_1;
  public static final int INDEX_12_1;
  public static final int INDEX_10_4;
  public static final int INDEX_0_4;
  public static final int INDEX_12_2;
  /**
   * The largest index in the table, 66 (0x42). ATTRS_130 has exactly 67 entries, so 66 is its last
   * valid slot. The same index against ATTRS_1, which has 29 entries, would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int INDEX_66_1;
  public static final int INDEX_2_5;
  public static final int INDEX_29_1;
  public static final int INDEX_15_1;
  public static final int INDEX_11_3;
  public static final int INDEX_1_5;
  public static final int INDEX_13_1;
  public static final int INDEX_3_5;
  public static final int INDEX_30_1;
  public static final int INDEX_16_1;
  public static final int INDEX_12_3;
  public static final int INDEX_14_1;
  public static final int INDEX_0_5;
  public static final int INDEX_4_5;
  public static final int INDEX_31_1;
  public static final int INDEX_13_2;
  public static final int INDEX_0_6;
  public static final int INDEX_15_2;
  public static final int INDEX_1_6;
  public static final int INDEX_5_5;
  public static final int INDEX_32_1;
  public static final int INDEX_0_7;
  public static final int INDEX_14_2;
  public static final int INDEX_0_8;
  public static final int INDEX_1_7;
  public static final int INDEX_16_2;
  public static final int INDEX_2_6;
  public static final int INDEX_6_5;
  public static final int INDEX_33_1;
  public static final int INDEX_15_3;
  public static final int INDEX_1_8;
  public static final int INDEX_2_7;
  public static final int INDEX_17_1;
  public static final int INDEX_7_6;
  public static final int INDEX_34_1;
  public static final int INDEX_16_3;
  public static final int INDEX_2_8;
  public static final int INDEX_3_6;
  public static final int INDEX_18_2;
  public static final int INDEX_8_6;
  public static final int INDEX_35_1;
  public static final int INDEX_19_2;
  public static final int INDEX_4_6;
  public static final int INDEX_19_3;
  public static final int INDEX_9_6;
  public static final int INDEX_36_1;
  public static final int INDEX_20_2;
  public static final int INDEX_0_9;
  public static final int INDEX_5_6;
  public static final int INDEX_20_3;
  public static final int INDEX_10_5;
  public static final int INDEX_37_1;
  public static final int INDEX_0_10;
  public static final int INDEX_21_2;
  public static final int INDEX_1_9;
  public static final int INDEX_6_6;
  public static final int INDEX_21_3;
  public static final int INDEX_11_4;
  public static final int INDEX_39_1;
  public static final int INDEX_1_10;
  public static final int INDEX_2_9;
  public static final int INDEX_7_7;
  public static final int INDEX_22_2;
  public static final int INDEX_12_4;
  public static final int INDEX_40_1;
  public static final int INDEX_2_10;
  public static final int INDEX_0_11;
  public static final int INDEX_8_7;
  public static final int INDEX_23_2;
  public static final int INDEX_13_3;
  public static final int INDEX_41_1;
  public static final int INDEX_1_11;
  public static final int INDEX_9_7;
  public static final int INDEX_24_2;
  public static final int INDEX_14_3;
  public static final int INDEX_2_11;
  public static final int INDEX_25_2;
  public static final int INDEX_15_4;
  public static final int INDEX_26_2;
  public static final int INDEX_16_4;
  public static final int INDEX_1_12;
  public static final int INDEX_27_2;
  public static final int INDEX_17_2;
  public static final int INDEX_0_12;
  public static final int INDEX_2_12;
  public static final int INDEX_28_2;
  public static final int INDEX_18_3;
  public static final int INDEX_1_13;
  public static final int INDEX_3_7;
  public static final int INDEX_29_2;
  public static final int INDEX_19_4;
  public static final int INDEX_4_7;
  public static final int INDEX_30_2;
  public static final int INDEX_20_4;
  public static final int INDEX_0_13;
  public static final int INDEX_6_7;
  public static final int INDEX_31_2;
  public static final int INDEX_1_14;
  public static final int INDEX_7_8;
  public static final int INDEX_0_14;
  public static final int INDEX_32_2;
  public static final int INDEX_2_13;
  public static final int INDEX_8_8;
  public static final int INDEX_33_2;
  public static final int INDEX_9_8;
  public static final int INDEX_34_2;
  /**
   * The declarations from here down are assigned in the second run of the static block, after its
   * blank line. The order there still matches this list one for one.
   */
  public static final int INDEX_35_2;
  public static final int INDEX_0_15;
  public static final int INDEX_0_16;
  public static final int INDEX_36_2;
  public static final int INDEX_0_17;
  public static final int INDEX_1_15;
  public static final int INDEX_1_16;
  public static final int INDEX_37_2;
  public static final int INDEX_1_17;
  public static final int INDEX_2_14;
  public static final int INDEX_2_15;
  /**
   * Holds 38 (0x26). It is declared and assigned far from INDEX_37_1 and INDEX_39_1, so search by
   * name rather than by neighbouring lines when checking a value.
   */
  public static final int INDEX_38_1;
  public static final int INDEX_0_18;
  public static final int INDEX_3_8;
  public static final int INDEX_3_9;
  public static final int INDEX_3_10;
  public static final int INDEX_39_2;
  public static final int INDEX_1_18;
  public static final int INDEX_4_8;
  public static final int INDEX_4_9;
  public static final int INDEX_4_10;
  public static final int INDEX_40_2;
  public static final int INDEX_2_16;
  public static final int INDEX_5_7;
  public static final int INDEX_0_19;
  public static final int INDEX_5_8;
  public static final int INDEX_5_9;
  public static final int INDEX_41_2;
  public static final int INDEX_3_11;
  public static final int INDEX_6_8;
  public static final int INDEX_1_19;
  public static final int INDEX_6_9;
  public static final int INDEX_6_10;
  public static final int INDEX_42_1;
  public static final int INDEX_4_11;
  public static final int INDEX_7_9;
  public static final int INDEX_2_17;
  public static final int INDEX_7_10;
  public static final int INDEX_7_11;
  public static final int INDEX_43_1;
  public static final int INDEX_5_10;
  public static final int INDEX_8_9;
  public static final int INDEX_3_12;
  public static final int INDEX_8_10;
  public static final int INDEX_0_20;
  public static final int INDEX_8_11;
  public static final int INDEX_44_1;
  public static final int INDEX_6_11;
  public static final int INDEX_9_9;
  public static final int INDEX_9_10;
  public static final int INDEX_9_11;
  public static final int INDEX_45_1;
  public static final int INDEX_7_12;
  public static final int INDEX_10_6;
  public static final int INDEX_10_7;
  public static final int INDEX_46_1;
  public static final int INDEX_11_5;
  public static final int INDEX_0_21;
  public static final int INDEX_12_5;
  public static final int INDEX_47_1;
  public static final int INDEX_12_6;
  public static final int INDEX_1_20;
  public static final int INDEX_0_22;
  public static final int INDEX_14_4;
  public static final int INDEX_48_1;
  public static final int INDEX_0_23;
  public static final int INDEX_13_4;
  public static final int INDEX_0_24;
  public static final int INDEX_2_18;
  public static final int INDEX_1_21;
  public static final int INDEX_49_1;
  public static final int INDEX_1_22;
  public static final int INDEX_14_5;
  public static final int INDEX_1_23;
  public static final int INDEX_3_13;
  public static final int INDEX_2_19;
  public static final int INDEX_0_25;
  public static final int INDEX_0_26;
  public static final int INDEX_50_1;
  public static final int INDEX_2_20;
  public static final int INDEX_15_5;
  public static final int INDEX_4_12;
  public static final int INDEX_3_14;
  public static final int INDEX_51_1;
  public static final int INDEX_16_5;
  public static final int INDEX_0_27;
  public static final int INDEX_5_11;
  public static final int INDEX_4_13;
  public static final int INDEX_0_28;
  public static final int INDEX_52_1;
  public static final int INDEX_17_3;
  public static final int INDEX_1_24;
  public static final int INDEX_6_12;
  public static final int INDEX_0_29;
  public static final int INDEX_1_25;
  public static final int INDEX_53_1;

  /**
   * Only the array references are final; the elements are not. Any code holding one of these
   * arrays can overwrite a slot, and because each field is a single shared object, that write is
   * seen by every later reader in the same class loader.
   */
  public static final int[] ATTRS_1;
  public static final int[] ATTRS_2;
  public static final int[] ATTRS_3;
  public static final int[] ATTRS_4;
  public static final int[] ATTRS_5;
  public static final int[] ATTRS_6;
  public static final int[] ATTRS_7;
  public static final int[] ATTRS_8;
  /**
   * Filled with two entries, 16842960 at slot 0 and 16843161 at slot 1. ATTRS_10 has 16843161 at
   * slot 0, so one id needs a different index in each array.
   */
  public static final int[] ATTRS_9;
  public static final int[] ATTRS_10;
  public static final int[] ATTRS_11;
  public static final int[] ATTRS_12;
  public static final int[] ATTRS_13;
  public static final int[] ATTRS_14;
  public static final int[] ATTRS_15;
  public static final int[] ATTRS_16;
  public static final int[] ATTRS_17;
  public static final int[] ATTRS_18;
  public static final int[] ATTRS_19;
  public static final int[] ATTRS_20;
  public static final int[] ATTRS_21;
  public static final int[] ATTRS_22;
  public static final int[] ATTRS_23;
  public static final int[] ATTRS_24;
  public static final int[] ATTRS_25;
  public static final int[] ATTRS_26;
  public static final int[] ATTRS_27;
  public static final int[] ATTRS_28;
  public static final int[] ATTRS_29;
  public static final int[] ATTRS_30;
  public static final int[] ATTRS_31;
  public static final int[] ATTRS_32;
  public static final int[] ATTRS_33;
  public static final int[] ATTRS_34;
  public static final int[] ATTRS_35;
  public static final int[] ATTRS_36;
  public static final int[] ATTRS_37;
  public static final int[] ATTRS_38;
  public static final int[] ATTRS_39;
  public static final int[] ATTRS_40;
  public static final int[] ATTRS_41;
  public static final int[] ATTRS_42;
  public static final int[] ATTRS_43;
  public static final int[] ATTRS_44;
  public static final int[] ATTRS_45;
  public static final int[] ATTRS_46;
  public static final int[] ATTRS_47;
  public static final int[] ATTRS_48;
  public static final int[] ATTRS_49;
  public static final int[] ATTRS_50;
  public static final int[] ATTRS_51;
  public static final int[] ATTRS_52;
  public static final int[] ATTRS_53;
  public static final int[] ATTRS_54;
  public static final int[] ATTRS_55;
  public static final int[] ATTRS_56;
  public static final int[] ATTRS_57;
  public static final int[] ATTRS_58;
  public static final int[] ATTRS_59;
  public static final int[] ATTRS_60;
  public static final int[] ATTRS_61;
  public static final int[] ATTRS_62;
  public static final int[] ATTRS_63;
  public static final int[] ATTRS_64;
  public static final int[] ATTRS_65;
  /**
   * Assigned a 76-entry array in the static block, one of the arrays long enough for every index
   * value up to 66 except those above 75.
   */
  public static final int[] ATTRS_66;
  public static final int[] ATTRS_67;
  public static final int[] ATTRS_68;
  public static final int[] ATTRS_69;
  public static final int[] ATTRS_70;
  public static final int[] ATTRS_71;
  public static final int[] ATTRS_72;
  public static final int[] ATTRS_73;
  public static final int[] ATTRS_74;
  public static final int[] ATTRS_75;
  public static final int[] ATTRS_76;
  public static final int[] ATTRS_77;
  public static final int[] ATTRS_78;
  public static final int[] ATTRS_79;
  public static final int[] ATTRS_80;
  public static final int[] ATTRS_81;
  public static final int[] ATTRS_82;
  public static final int[] ATTRS_83;
  public static final int[] ATTRS_84;
  public static final int[] ATTRS_85;
  public static final int[] ATTRS_86;
  public static final int[] ATTRS_87;
  public static final int[] ATTRS_88;
  public static final int[] ATTRS_89;
  public static final int[] ATTRS_90;
  public static final int[] ATTRS_91;
  public static final int[] ATTRS_92;
  public static final int[] ATTRS_93;
  public static final int[] ATTRS_94;
  public static final int[] ATTRS_95;
  public static final int[] ATTRS_96;
  public static final int[] ATTRS_97;
  public static final int[] ATTRS_98;
  public static final int[] ATTRS_99;
  public static final int[] ATTRS_100;
  public static final int[] ATTRS_101;
  public static final int[] ATTRS_102;
  public static final int[] ATTRS_103;
  public static final int[] ATTRS_104;
  public static final int[] ATTRS_105;
  public static final int[] ATTRS_106;
  public static final int[] ATTRS_107;
  public static final int[] ATTRS_108;
  public static final int[] ATTRS_109;
  public static final int[] ATTRS_110;
  public static final int[] ATTRS_111;
  public static final int[] ATTRS_112;
  public static final int[] ATTRS_113;
  public static final int[] ATTRS_114;
  public static final int[] ATTRS_115;
  public static final int[] ATTRS_116;
  public static final int[] ATTRS_117;
  public static final int[] ATTRS_118;
  public static final int[] ATTRS_119;
  public static final int[] ATTRS_120;
  /**
   * Assigned the same six values in the same order as ATTRS_8, but as a separate array object.
   * ATTRS_8 == ATTRS_121 is false, and a write to one leaves the other unchanged.
   */
  public static final int[] ATTRS_121;
  public static final int[] ATTRS_122;
  public static final int[] ATTRS_123;
  public static final int[] ATTRS_124;
  public static final int[] ATTRS_125;
  public static final int[] ATTRS_126;
  public static final int[] ATTRS_127;
  public static final int[] ATTRS_128;
  public static final int[] ATTRS_129;
  public static final int[] ATTRS_130;
  public static final int[] ATTRS_131;
  public static final int[] ATTRS_132;
  public static final int[] ATTRS_133;
  public static final int[] ATTRS_134;
  public static final int[] ATTRS_135;
  public static final int[] ATTRS_136;
  public static final int[] ATTRS_137;
  public static final int[] ATTRS_138;
  public static final int[] ATTRS_139;
  /**
   * Last array field. All 140 are assigned only after all 274 index fields in the static block,
   * although no assignment reads another field.
   */
  public static final int[] ATTRS_140;

  static {
    // Runs once, when the JVM initializes this class, while holding the class initialization lock.
    // Other threads therefore see the finished values without further synchronization. Each hex
    // literal equals the first number in its field's name. For example, 0x12 is 1*16 + 2 = 18 for
    // INDEX_18_1. The assignments follow the declaration order exactly, which makes a skipped or
    // doubled field easy to spot; the compiler rejects either.
    INDEX_18_1 = 0x12;
    INDEX_2_1 = 0x2;
    INDEX_0_1 = 0x0;
    INDEX_7_1 = 0x7;
    INDEX_1_1 = 0x1;
    INDEX_2_2 = 0x2;
    // 0x36 is 3*16 + 6 = 54, matching INDEX_54_1. The same check works for the later large values,
    // e.g. 0x42 = 4*16 + 2 = 66 for INDEX_66_1.
    INDEX_54_1 = 0x36;
    INDEX_19_1 = 0x13;
    INDEX_3_1 = 0x3;
    INDEX_1_2 = 0x1;
    INDEX_8_1 = 0x8;
    INDEX_2_3 = 0x2;
    INDEX_3_2 = 0x3;
    INDEX_55_1 = 0x37;
    INDEX_20_1 = 0x14;
    INDEX_4_1 = 0x4;
    INDEX_2_4 = 0x2;
    INDEX_9_1 = 0x9;
    INDEX_3_3 = 0x3;
    INDEX_4_2 = 0x4;
    INDEX_56_1 = 0x38;
    INDEX_21_1 = 0x15;
    INDEX_5_1 = 0x5;
    INDEX_3_4 = 0x3;
    // 0xa is decimal 10. From this value up, the hex literal no longer reads like the number in
    // the field name, so convert before comparing.
    INDEX_10_1 = 0xa;
    INDEX_4_3 = 0x4;
    INDEX_5_2 = 0x5;
    // 0x3b is 3*16 + 11 = 59, the first assignment above 56. No field in this block is given 57 or
    // 58.
    INDEX_59_1 = 0x3b;
    INDEX_22_1 = 0x16;
    INDEX_6_1 = 0x6;
    INDEX_4_4 = 0x4;
    INDEX_5_3 = 0x5;
    INDEX_6_2 = 0x6;
    INDEX_60_1 = 0x3c;
    INDEX_23_1 = 0x17;
    INDEX_7_2 = 0x7;
    INDEX_5_4 = 0x5;
    INDEX_6_3 = 0x6;
    INDEX_7_3 = 0x7;
    INDEX_61_1 = 0x3d;
    INDEX_24_1 = 0x18;
    INDEX_8_2 = 0x8;
    INDEX_6_4 = 0x6;
    INDEX_7_4 = 0x7;
    INDEX_8_3 = 0x8;
    INDEX_62_1 = 0x3e;
    INDEX_25_1 = 0x19;
    INDEX_9_2 = 0x9;
    INDEX_7_5 = 0x7;
    // Second field holding 0. Zero-valued fields keep appearing through the list up to INDEX_0_29
    // near the end.
    INDEX_0_2 = 0x0;
    INDEX_8_4 = 0x8;
    INDEX_9_3 = 0x9;
    INDEX_63_1 = 0x3f;
    INDEX_26_1 = 0x1a;
    INDEX_10_2 = 0xa;
    INDEX_8_5 = 0x8;
    INDEX_1_3 = 0x1;
    INDEX_9_4 = 0x9;
    INDEX_10_3 = 0xa;
    INDEX_64_1 = 0x40;
    INDEX_0_3 = 0x0;
    INDEX_27_1 = 0x1b;
    INDEX_11_1 = 0xb;
    INDEX_9_5 = 0x9;
    INDEX_11_2 = 0xb;
    INDEX_65_1 = 0x41;
    INDEX_1_4 = 0x1;
    INDEX_28_1 = 0x1c;
    INDEX_12_1 = 0xc;
    INDEX_10_4 = 0xa;
    INDEX_0_4 = 0x0;
    INDEX_12_2 = 0xc;
    INDEX_66_1 = 0x42;
    INDEX_2_5 = 0x2;
    INDEX_29_1 = 0x1d;
    // 0xf is 15. The next value, INDEX_16_1 = 0x10, shows hex and decimal differing in both
    // digits: 0x10 is 16, not 10.
    INDEX_15_1 = 0xf;
    INDEX_11_3 = 0xb;
    INDEX_1_5 = 0x1;
    INDEX_13_1 = 0xd;
    INDEX_3_5 = 0x3;
    INDEX_30_1 = 0x1e;
    // 0x10 = 16. Misreading it as 10 would select a different slot, and for an array of 11 to 16
    // entries the index would be out of bounds.
    INDEX_16_1 = 0x10;
    INDEX_12_3 = 0xc;
    INDEX_14_1 = 0xe;
    INDEX_0_5 = 0x0;
    INDEX_4_5 = 0x4;
    INDEX_31_1 = 0x1f;
    INDEX_13_2 = 0xd;
    INDEX_0_6 = 0x0;
    INDEX_15_2 = 0xf;
    INDEX_1_6 = 0x1;
    INDEX_5_5 = 0x5;
    INDEX_32_1 = 0x20;
    INDEX_0_7 = 0x0;
    INDEX_14_2 = 0xe;
    INDEX_0_8 = 0x0;
    INDEX_1_7 = 0x1;
    INDEX_16_2 = 0x10;
    INDEX_2_6 = 0x2;
    INDEX_6_5 = 0x6;
    INDEX_33_1 = 0x21;
    INDEX_15_3 = 0xf;
    INDEX_1_8 = 0x1;
    INDEX_2_7 = 0x2;
    INDEX_17_1 = 0x11;
    INDEX_7_6 = 0x7;
    INDEX_34_1 = 0x22;
    INDEX_16_3 = 0x10;
    INDEX_2_8 = 0x2;
    INDEX_3_6 = 0x3;
    INDEX_18_2 = 0x12;
    INDEX_8_6 = 0x8;
    INDEX_35_1 = 0x23;
    INDEX_19_2 = 0x13;
    INDEX_4_6 = 0x4;
    // INDEX_19_2 and INDEX_19_3 are assigned in consecutive statements with the same value 0x13 =
    // 19. Repeats like this are expected and are not duplicate assignments of one field.
    INDEX_19_3 = 0x13;
    INDEX_9_6 = 0x9;
    INDEX_36_1 = 0x24;
    INDEX_20_2 = 0x14;
    INDEX_0_9 = 0x0;
    INDEX_5_6 = 0x5;
    INDEX_20_3 = 0x14;
    INDEX_10_5 = 0xa;
    INDEX_37_1 = 0x25;
    INDEX_0_10 = 0x0;
    INDEX_21_2 = 0x15;
    INDEX_1_9 = 0x1;
    INDEX_6_6 = 0x6;
    INDEX_21_3 = 0x15;
    INDEX_11_4 = 0xb;
    INDEX_39_1 = 0x27;
    INDEX_1_10 = 0x1;
    INDEX_2_9 = 0x2;
    INDEX_7_7 = 0x7;
    INDEX_22_2 = 0x16;
    INDEX_12_4 = 0xc;
    INDEX_40_1 = 0x28;
    INDEX_2_10 = 0x2;
    INDEX_0_11 = 0x0;
    INDEX_8_7 = 0x8;
    INDEX_23_2 = 0x17;
    INDEX_13_3 = 0xd;
    INDEX_41_1 = 0x29;
    INDEX_1_11 = 0x1;
    INDEX_9_7 = 0x9;
    INDEX_24_2 = 0x18;
    INDEX_14_3 = 0xe;
    INDEX_2_11 = 0x2;
    INDEX_25_2 = 0x19;
    INDEX_15_4 = 0xf;
    INDEX_26_2 = 0x1a;
    INDEX_16_4 = 0x10;
    INDEX_1_12 = 0x1;
    INDEX_27_2 = 0x1b;
    INDEX_17_2 = 0x11;
    INDEX_0_12 = 0x0;
    INDEX_2_12 = 0x2;
    INDEX_28_2 = 0x1c;
    INDEX_18_3 = 0x12;
    INDEX_1_13 = 0x1;
    INDEX_3_7 = 0x3;
    INDEX_29_2 = 0x1d;
    INDEX_19_4 = 0x13;
    INDEX_4_7 = 0x4;
    INDEX_30_2 = 0x1e;
    INDEX_20_4 = 0x14;
    INDEX_0_13 = 0x0;
    INDEX_6_7 = 0x6;
    INDEX_31_2 = 0x1f;
    INDEX_1_14 = 0x1;
    INDEX_7_8 = 0x7;
    INDEX_0_14 = 0x0;
    INDEX_32_2 = 0x20;
    INDEX_2_13 = 0x2;
    INDEX_8_8 = 0x8;
    INDEX_33_2 = 0x21;
    INDEX_9_8 = 0x9;
    // Last statement of the first run. INDEX_34_2 gets 0x22 = 34. The run after the blank line
    // continues with INDEX_35_2, the next declared field.
    INDEX_34_2 = 0x22;

    // The blank line above has no effect on behaviour. The assignments simply continue the
    // declaration order, from INDEX_35_2 down to INDEX_53_1.
    INDEX_35_2 = 0x23;
    INDEX_0_15 = 0x0;
    INDEX_0_16 = 0x0;
    INDEX_36_2 = 0x24;
    INDEX_0_17 = 0x0;
    INDEX_1_15 = 0x1;
    INDEX_1_16 = 0x1;
    INDEX_37_2 = 0x25;
    INDEX_1_17 = 0x1;
    INDEX_2_14 = 0x2;
    INDEX_2_15 = 0x2;
    // 0x26 = 38, the only assignment of that value. It comes after the INDEX_37_2 assignment here,
    // just as the declaration does.
    INDEX_38_1 = 0x26;
    INDEX_0_18 = 0x0;
    INDEX_3_8 = 0x3;
    INDEX_3_9 = 0x3;
    INDEX_3_10 = 0x3;
    INDEX_39_2 = 0x27;
    INDEX_1_18 = 0x1;
    INDEX_4_8 = 0x4;
    INDEX_4_9 = 0x4;
    INDEX_4_10 = 0x4;
    INDEX_40_2 = 0x28;
    INDEX_2_16 = 0x2;
    INDEX_5_7 = 0x5;
    INDEX_0_19 = 0x0;
    INDEX_5_8 = 0x5;
    INDEX_5_9 = 0x5;
    INDEX_41_2 = 0x29;
    INDEX_3_11 = 0x3;
    INDEX_6_8 = 0x6;
    INDEX_1_19 = 0x1;
    INDEX_6_9 = 0x6;
    INDEX_6_10 = 0x6;
    // 0x2a = 42. From here to INDEX_53_1 the large values grow by one per new name: 42, 43, 44 and
    // so on up to 0x35 = 53.
    INDEX_42_1 = 0x2a;
    INDEX_4_11 = 0x4;
    INDEX_7_9 = 0x7;
    INDEX_2_17 = 0x2;
    INDEX_7_10 = 0x7;
    INDEX_7_11 = 0x7;
    INDEX_43_1 = 0x2b;
    INDEX_5_10 = 0x5;
    INDEX_8_9 = 0x8;
    INDEX_3_12 = 0x3;
    INDEX_8_10 = 0x8;
    INDEX_0_20 = 0x0;
    INDEX_8_11 = 0x8;
    INDEX_44_1 = 0x2c;
    INDEX_6_11 = 0x6;
    INDEX_9_9 = 0x9;
    INDEX_9_10 = 0x9;
    INDEX_9_11 = 0x9;
    INDEX_45_1 = 0x2d;
    INDEX_7_12 = 0x7;
    INDEX_10_6 = 0xa;
    INDEX_10_7 = 0xa;
    INDEX_46_1 = 0x2e;
    INDEX_11_5 = 0xb;
    INDEX_0_21 = 0x0;
    INDEX_12_5 = 0xc;
    INDEX_47_1 = 0x2f;
    INDEX_12_6 = 0xc;
    INDEX_1_20 = 0x1;
    INDEX_0_22 = 0x0;
    INDEX_14_4 = 0xe;
    // 0x30 = 48. Slot 48 exists only in arrays of at least 49 entries. ATTRS_29, with 42 entries,
    // is too short.
    INDEX_48_1 = 0x30;
    INDEX_0_23 = 0x0;
    INDEX_13_4 = 0xd;
    INDEX_0_24 = 0x0;
    INDEX_2_18 = 0x2;
    INDEX_1_21 = 0x1;
    INDEX_49_1 = 0x31;
    INDEX_1_22 = 0x1;
    INDEX_14_5 = 0xe;
    INDEX_1_23 = 0x1;
    INDEX_3_13 = 0x3;
    INDEX_2_19 = 0x2;
    INDEX_0_25 = 0x0;
    INDEX_0_26 = 0x0;
    INDEX_50_1 = 0x32;
    INDEX_2_20 = 0x2;
    INDEX_15_5 = 0xf;
    INDEX_4_12 = 0x4;
    INDEX_3_14 = 0x3;
    INDEX_51_1 = 0x33;
    INDEX_16_5 = 0x10;
    INDEX_0_27 = 0x0;
    INDEX_5_11 = 0x5;
    INDEX_4_13 = 0x4;
    INDEX_0_28 = 0x0;
    INDEX_52_1 = 0x34;
    INDEX_17_3 = 0x11;
    INDEX_1_24 = 0x1;
    INDEX_6_12 = 0x6;
    INDEX_0_29 = 0x0;
    INDEX_1_25 = 0x1;
    // Last index assignment. After it all 274 blank finals are definitely assigned, and the
    // remaining statements fill the array fields.
    INDEX_53_1 = 0x35;
    // Entries are decimal int literals, and every value in this block is below Integer.MAX_VALUE
    // (2147483647), so none wraps to a negative int. ATTRS_1 has 29 entries at slots 0 to 28. For
    // example, slot 18 holds 2130969096 and slot 28 holds 2130969700.
    ATTRS_1 = new int[] { 2130968642, 2130968649, 2130968650, 2130968851, 2130968852, 2130968853, 2130968854,
        2130968855, 2130968856, 2130968894, 2130968911, 2130968912, 2130968946, 2130969061, 2130969068,
        2130969074, 2130969075, 2130969079, 2130969096, 2130969118, 2130969251, 2130969377, 2130969425,
        2130969432, 2130969433, 2130969554, 2130969558, 2130969686, 2130969700 };
    // Single entry, so only index 0 is in bounds. The same id 16842931 also begins ATTRS_43,
    // ATTRS_68 and ATTRS_101.
    ATTRS_2 = new int[] { 16842931 };
    ATTRS_3 = new int[] { 16843071 };
    // An empty array: its length is 0, a loop over it runs zero times, and reading any index
    // throws ArrayIndexOutOfBoundsException. ATTRS_14 below is empty as well, but it is a distinct
    // object.
    ATTRS_4 = new int[] {};
    // Six entries. Its first two values and its last match the start and end of ATTRS_1, yet
    // 2130969061 is at slot 3 here and at slot 13 in ATTRS_1. An index is tied to one array, not
    // to an id.
    ATTRS_5 = new int[] { 2130968642, 2130968649, 2130968788, 2130969061, 2130969558, 2130969700 };
    ATTRS_6 = new int[] { 2130968970, 2130969102 };
    ATTRS_7 = new int[] { 16842994, 2130968705, 2130968708, 2130969240, 2130969241, 2130969373, 2130969502,
        2130969508 };
    // Same six values in the same order as ATTRS_121. Compare such arrays with
    // java.util.Arrays.equals, since == compares only references.
    ATTRS_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // 16843161 is at slot 1 here, at slot 0 in ATTRS_10, and is the only entry of ATTRS_122.
    ATTRS_9 = new int[] { 16842960, 16843161 };
    ATTRS_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
    ATTRS_11 = new int[] { 16842964, 16843919, 16844096, 2130968946, 2130968971, 2130969230, 2130969231,
        2130969544 };
    ATTRS_12 = new int[] { 2130969535, 2130969536, 2130969540, 2130969541 };
    ATTRS_13 = new int[] { 2130969225, 2130969226, 2130969227 };
    // Second empty array. Like ATTRS_4, only its length can be used; it holds no slot.
    ATTRS_14 = new int[] {};
    ATTRS_15 = new int[] { 16843033, 2130969526, 2130969684, 2130969685 };
    ATTRS_16 = new int[] { 16843074, 2130969680, 2130969681, 2130969682 };
    ATTRS_17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // 22 entries. It holds 2130969040, 2130969049, 2130969599 and 2130969654, as ATTRS_128 does,
    // but with other ids between them. For example, 2130969599 is at slot 20 here and at slot 14
    // in ATTRS_128.
    ATTRS_18 = new int[] { 16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968927,
        2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968950,
        2130969002, 2130969040, 2130969049, 2130969145, 2130969233, 2130969599, 2130969654 };
    // More than a hundred entries, long enough for every index value up to 66. Slots 2 to 14 hold
    // consecutive ids, so slot k holds 2130968576 + k: slot 2 gives 2130968578 and slot 14 gives
    // 2130968590. Slot 15 holds 2130968592, because 2130968591 is not in the array. The formula
    // stops at that gap.
    ATTRS_19 = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
        2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
        2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
        2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618,
        2130968635, 2130968678, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968709,
        2130968710, 2130968736, 2130968747, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806,
        2130968807, 2130968808, 2130968826, 2130968828, 2130968838, 2130968866, 2130968908, 2130968909,
        2130968910, 2130968917, 2130968922, 2130968939, 2130968940, 2130968943, 2130968944, 2130968945,
        2130969074, 2130969090, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243,
        2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969402,
        2130969403, 2130969404, 2130969424, 2130969426, 2130969440, 2130969442, 2130969443, 2130969444,
        2130969472, 2130969474, 2130969475, 2130969476, 2130969518, 2130969519, 2130969565, 2130969622,
        2130969624, 2130969625, 2130969626, 2130969628, 2130969629, 2130969630, 2130969631, 2130969642,
        2130969643, 2130969703, 2130969704, 2130969706, 2130969707, 2130969742, 2130969756, 2130969757,
        2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765 };
    // Twelve entries, so indices 0 to 11 are in bounds. Its last two slots, 10 and 11, hold
    // 2130969740 and 2130969741.
    ATTRS_20 = new int[] { 2130968643, 2130968653, 2130968654, 2130968656, 2130968657, 2130968658, 2130969076,
        2130969077, 2130969304, 2130969383, 2130969740, 2130969741 };
    ATTRS_21 = new int[] { 16843065, 2130969066, 2130969097, 2130969317, 2130969492, 2130969494, 2130969715,
        2130969718, 2130969723 };
    ATTRS_22 = new int[] { 2130968651, 2130968946, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
        2130968993, 2130968994, 2130969069, 2130969313, 2130969376, 2130969395, 2130969397, 2130969398,
        2130969454 };
    ATTRS_23 = new int[] { 16843072, 2130969112 };
    // 22 entries. Slots 13 to 19 hold the same seven ids, in the same order, as ATTRS_60, so slot
    // k of ATTRS_60 matches slot k + 13 here. For example, ATTRS_60 slot 3 (2130969395) is slot 16
    // here.
    ATTRS_24 = new int[] { 16843039, 16843040, 16843840, 2130968651, 2130968665, 2130968666, 2130968667,
        2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969055, 2130969256, 2130969257,
        2130969258, 2130969395, 2130969397, 2130969398, 2130969401, 2130969480, 2130969488 };
    ATTRS_25 = new int[] { 2130968621 };
    ATTRS_26 = new int[] { 2130969439, 2130969491 };
    // 13 entries. It holds 2130968857, 858, 860, 861 and 863 but not 859 or 862, which ATTRS_115
    // has. So 2130968860 is at slot 10 here but at slot 3 in ATTRS_115.
    ATTRS_27 = new int[] { 16843071, 16843072, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718,
        2130968719, 2130968857, 2130968858, 2130968860, 2130968861, 2130968863 };
    ATTRS_28 = new int[] { 16843016, 2130968733, 2130968734, 2130968735 };
    ATTRS_29 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739,
        2130968740, 2130968744, 2130968745, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753,
        2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765,
        2130968767, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787,
        2130968960, 2130969067, 2130969080, 2130969084, 2130969456, 2130969480, 2130969488, 2130969499,
        2130969644, 2130969659 };
    ATTRS_30 = new int[] { 2130968738, 2130968759, 2130968760, 2130968761, 2130969477, 2130969509, 2130969510 };
    // Three entries: 2130969098, 2130969100 and 2130969101. ATTRS_69 holds 2130969095 and
    // 2130969099, which fall between these values but belong to a separate array.
    ATTRS_31 = new int[] { 2130969098, 2130969100, 2130969101 };
    ATTRS_32 = new int[] { 2130968777, 2130968780 };
    ATTRS_33 = new int[] { 2130968778, 2130969287, 2130969478 };
    ATTRS_34 = new int[] { 2130968792, 2130968793, 2130968794, 2130968864, 2130968973, 2130968974, 2130968975,
        2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968987, 2130969051, 2130969308,
        2130969462, 2130969464, 2130969545, 2130969686, 2130969688, 2130969689, 2130969696, 2130969699,
        2130969702 };
    ATTRS_35 = new int[] { 2130969155, 2130969156 };
    ATTRS_36 = new int[] { 16843173, 16843551, 16844359, 2130968622, 2130969141 };
    ATTRS_37 = new int[] { 16843015, 2130968702, 2130968711, 2130968712 };
    // One of the long arrays, together with ATTRS_39, ATTRS_41 and ATTRS_66. All four share a long
    // run of ids starting at 2130969157, but each places that run at a different offset after its
    // smaller leading ids.
    ATTRS_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625,
        2130968626, 2130968660, 2130968661, 2130968662, 2130968732, 2130968846, 2130968847, 2130968926,
        2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
        2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969036,
        2130969037, 2130969038, 2130969057, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
        2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
        2130969202, 2130969204, 2130969205, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
        2130969214, 2130969215, 2130969218, 2130969229, 2130969367, 2130969368, 2130969410, 2130969417,
        2130969422, 2130969434, 2130969435, 2130969436, 2130969726, 2130969728, 2130969730, 2130969747 };
    ATTRS_39 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
        16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
        16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968660, 2130968661,
        2130968662, 2130968732, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968843,
        2130968846, 2130968847, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
        2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034,
        2130969035, 2130969036, 2130969037, 2130969038, 2130969057, 2130969148, 2130969157, 2130969158,
        2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
        2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
        2130969199, 2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969209, 2130969210,
        2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969223, 2130969229 };
    ATTRS_40 = new int[] { 2130968849, 2130969421 };
    // Unlike ATTRS_38, this array does not contain 2130969175 or 2130969198. Past each of those
    // points, an id present in both arrays sits at a different slot.
    ATTRS_41 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
        16843840, 2130968625, 2130968626, 2130968660, 2130968661, 2130968662, 2130968732, 2130968842,
        2130968846, 2130968847, 2130968907, 2130968926, 2130969020, 2130969021, 2130969022, 2130969023,
        2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
        2130969032, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969057, 2130969157,
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
        2130969174, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
        2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199,
        2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969209, 2130969210, 2130969211,
        2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969229, 2130969367, 2130969368,
        2130969410, 2130969417, 2130969422, 2130969436, 2130969728, 2130969730 };
    ATTRS_42 = new int[] { 2130969140, 2130969543 };
    ATTRS_43 = new int[] { 16842931, 2130969152, 2130969153, 2130969154, 2130969203, 2130969216, 2130969217 };
    ATTRS_44 = new int[] { 2130968633, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893,
        2130968895, 2130968896, 2130968897, 2130969315 };
    ATTRS_45 = new int[] { 2130968631, 2130968632, 2130968659, 2130968800, 2130968931, 2130969054, 2130969517,
        2130969665 };
    // Single entry 2130968946. The same id is at slot 12 of ATTRS_1 and at slot 1 of ATTRS_22 and
    // ATTRS_47.
    ATTRS_46 = new int[] { 2130968946 };
    ATTRS_47 = new int[] { 2130968791, 2130968946, 2130968981, 2130969067, 2130969499, 2130969503 };
    // Two entries. ATTRS_50 below holds only the first of them, 2130968663, so index 1 is valid
    // here but throws there.
    ATTRS_48 = new int[] { 2130968663, 2130968664 };
    ATTRS_49 = new int[] { 16842766, 2130968651, 2130968652, 2130968677, 2130968946, 2130968960, 2130968995,
        2130968996, 2130969067, 2130969078, 2130969306, 2130969431, 2130969456, 2130969480, 2130969488,
        2130969499, 2130969737 };
    ATTRS_50 = new int[] { 2130968663 };
    ATTRS_51 = new int[] { 2130969129, 2130969234 };
    ATTRS_52 = new int[] { 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047 };
    ATTRS_53 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969039, 2130969048, 2130969049,
        2130969050, 2130969735 };
    ATTRS_54 = new int[] { 16843017, 16843264, 2130969052 };
    // Three entries with 16842961 at slot 2. ATTRS_56 drops the middle value, which moves 16842961
    // to slot 1 there.
    ATTRS_55 = new int[] { 16842755, 16842960, 16842961 };
    ATTRS_56 = new int[] { 16842755, 16842961 };
    ATTRS_57 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051 };
    ATTRS_58 = new int[] { 16843173, 16844052 };
    ATTRS_59 = new int[] { 2130968624, 2130968674, 2130968696, 2130968865, 2130968885, 2130969091, 2130969092,
        2130969093, 2130969094, 2130969393, 2130969458, 2130969459, 2130969460, 2130969749 };
    // Seven entries, equal to slots 13 to 19 of ATTRS_24. See the offset worked through there.
    ATTRS_60 = new int[] { 2130969256, 2130969257, 2130969258, 2130969395, 2130969397, 2130969398, 2130969401 };
    ATTRS_61 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130968887, 2130969053, 2130969367, 2130969369, 2130969726,
        2130969728, 2130969730 };
    // 21 entries, the same as ATTRS_64 through slot 15. From slot 16 they differ: 2130969751 is at
    // slot 16 here and at slot 17 in ATTRS_64, which inserts 2130969750 first and ends at
    // 2130969754 rather than 2130969755.
    ATTRS_62 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968887, 2130969053, 2130969367, 2130969369, 2130969728, 2130969730,
        2130969751, 2130969752, 2130969753, 2130969754, 2130969755 };
    ATTRS_63 = new int[] { 2130968887, 2130968926, 2130969053, 2130969138, 2130969369, 2130969410, 2130969412,
        2130969413, 2130969414, 2130969415, 2130969511, 2130969728 };
    ATTRS_64 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968887, 2130969053, 2130969367, 2130969369, 2130969728, 2130969730,
        2130969750, 2130969751, 2130969752, 2130969753, 2130969754 };
    ATTRS_65 = new int[] { 2130969053, 2130969369, 2130969370, 2130969371, 2130969385, 2130969387, 2130969388,
        2130969732, 2130969733, 2130969734, 2130969744, 2130969745, 2130969746 };
    ATTRS_66 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
        16843702, 2130968660, 2130968661, 2130968662, 2130968732, 2130968846, 2130968847, 2130969057,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
        2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
        2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
        2130969189, 2130969190, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
        2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969209,
        2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969229,
        2130969305, 2130969310, 2130969316, 2130969320 };
    ATTRS_67 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968912, 2130968920, 2130969311,
        2130969498 };
    ATTRS_68 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    // Two entries. 2130969095 and 2130969099 do not appear in ATTRS_31 even though its values are
    // close to them.
    ATTRS_69 = new int[] { 2130969095, 2130969099 };
    ATTRS_70 = new int[] { 16843436, 16843437 };
    ATTRS_71 = new int[] { 2130968644, 2130968645, 2130968646, 2130968647 };
    ATTRS_72 = new int[] { 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264 };
    ATTRS_73 = new int[] { 16843296, 16843916, 2130969504, 2130969505, 2130969506, 2130969507 };
    ATTRS_74 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652,
        2130968873, 2130968946, 2130969079, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086,
        2130969456, 2130969480, 2130969488, 2130969546, 2130969547, 2130969701 };
    // Three entries. The last two ids, 2130969477 and 2130969510, are also in ATTRS_30, at slots 4
    // and 6 there.
    ATTRS_75 = new int[] { 2130968737, 2130969477, 2130969510 };
    ATTRS_76 = new int[] { 16843277, 2130968898, 2130968899, 2130968900, 2130968901, 2130969382, 2130969441,
        2130969766, 2130969767, 2130969768 };
    ATTRS_77 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969110, 2130969122, 2130969123,
        2130969130, 2130969131, 2130969135 };
    ATTRS_78 = new int[] { 16843237, 2130968716, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744,
        2130969456, 2130969480, 2130969488, 2130969537, 2130969546, 2130969547 };
    // Eleven entries. 2130969738 is its last slot, 10, but it is slot 1 of ATTRS_82 and the only
    // slot of ATTRS_125.
    ATTRS_79 = new int[] { 16843015, 2130968702, 2130968704, 2130968706, 2130968707, 2130968711, 2130968731,
        2130968746, 2130968961, 2130968967, 2130969738 };
    ATTRS_80 = new int[] { 2130969538, 2130969539 };
    ATTRS_81 = new int[] { 2130968913, 2130968918, 2130968919, 2130968921, 2130969146 };
    ATTRS_82 = new int[] { 2130968711, 2130969738 };
    // Two entries, 2130969480 then 2130969488. The same adjacent pair appears inside many longer
    // arrays, e.g. at slots 20 and 21 of ATTRS_24.
    ATTRS_83 = new int[] { 2130969480, 2130969488 };
    ATTRS_84 = new int[] { 2130969668, 2130969669, 2130969670, 2130969719, 2130969720, 2130969721 };
    // Differs from ATTRS_86 only in slot 0: 16843958 here, 16842804 there. Slots 1 and 2 hold the
    // same two ids in both arrays.
    ATTRS_85 = new int[] { 16843958, 16844159, 2130969233 };
    ATTRS_86 = new int[] { 16842804, 16844159, 2130969233 };
    ATTRS_87 = new int[] { 2130968779, 2130969139 };
    ATTRS_88 = new int[] { 2130969252, 2130969254, 2130969376, 2130969555, 2130969687 };
    // Six entries. Five of them are also in ATTRS_90, but 16843232 at slot 5 is not; ATTRS_90 has
    // 16843233 next to 16843231 instead.
    ATTRS_89 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    ATTRS_90 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623,
        2130968850, 2130969085, 2130969086, 2130969384, 2130969493, 2130969709 };
    ATTRS_91 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969430,
        2130969548 };
    ATTRS_92 = new int[] { 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326 };
    ATTRS_93 = new int[] { 2130968625, 2130968626, 2130968926, 2130969366, 2130969368, 2130969410, 2130969434,
        2130969435, 2130969436, 2130969728 };
    ATTRS_94 = new int[] { 2130969386, 2130969389 };
    ATTRS_95 = new int[] { 2130968629, 2130968886, 2130969148, 2130969327, 2130969367, 2130969500 };
    ATTRS_96 = new int[] { 2130968902, 2130969149 };
    ATTRS_97 = new int[] { 2130969596, 2130969597, 2130969598 };
    ATTRS_98 = new int[] { 16843093, 16843097, 16843173, 2130969255, 2130969480 };
    ATTRS_99 = new int[] { 2130968651, 2130968946, 2130969108, 2130969109, 2130969114, 2130969115, 2130969119,
        2130969120, 2130969121, 2130969133, 2130969134, 2130969135, 2130969144, 2130969312 };
    ATTRS_100 = new int[] { 2130969060, 2130969117, 2130969314, 2130969395, 2130969401 };
    ATTRS_101 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968680, 2130968918, 2130968919,
        2130968937, 2130968946, 2130969060, 2130969109, 2130969111, 2130969113, 2130969114, 2130969115,
        2130969116, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
        2130969128, 2130969132, 2130969135, 2130969136, 2130969312, 2130969480, 2130969488, 2130969549,
        2130969550, 2130969551, 2130969552, 2130969710 };
    ATTRS_102 = new int[] { 2130968776, 2130969595 };
    ATTRS_103 = new int[] { 2130968634, 2130968923, 2130968924, 2130968925, 2130969232, 2130969301, 2130969309,
        2130969372, 2130969380, 2130969391, 2130969457, 2130969521, 2130969522, 2130969523, 2130969524,
        2130969525, 2130969711, 2130969712, 2130969713 };
    ATTRS_104 = new int[] { 16843126, 16843465, 2130969392 };
    ATTRS_105 = new int[] { 2130969534 };
    ATTRS_106 = new int[] { 16842972, 16843551, 2130969191, 2130969367, 2130969747 };
    ATTRS_107 = new int[] { 2130969287 };
    ATTRS_108 = new int[] { 2130969318, 2130969739 };
    ATTRS_109 = new int[] { 2130969394, 2130969400 };
    ATTRS_110 = new int[] { 16842948, 16842987, 16842993, 2130968997, 2130968998, 2130968999, 2130969000,
        2130969001, 2130969150, 2130969455, 2130969516, 2130969527 };
    ATTRS_111 = new int[] { 2130969103 };
    ATTRS_112 = new int[] { 2130968670 };
    ATTRS_113 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968781, 2130968841, 2130968903,
        2130969056, 2130969087, 2130969147, 2130969437, 2130969438, 2130969468, 2130969469, 2130969553,
        2130969562, 2130969748 };
    // Ten entries. Slots 0 to 4 hold 2130968868 to 2130968872, and slot 5 jumps to 2130968874
    // because 2130968873 is not included. Slot k is 2130968868 + k only for k up to 4.
    ATTRS_114 = new int[] { 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875,
        2130968876, 2130968877, 2130968878 };
    // Eleven entries. Slots 0 to 6 run without gaps from 2130968857 to 2130968863, followed by
    // four ids that appear in other arrays.
    ATTRS_115 = new int[] { 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863,
        2130969480, 2130969488, 2130969546, 2130969547 };
    ATTRS_116 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969058, 2130969059,
        2130969142, 2130969143, 2130969666, 2130969667, 2130969671, 2130969672, 2130969673, 2130969677,
        2130969678, 2130969679, 2130969683, 2130969715, 2130969716, 2130969717, 2130969722 };
    ATTRS_117 = new int[] { 2130969513, 2130969514, 2130969515 };
    ATTRS_118 = new int[] { 16843039, 2130968612, 2130968627, 2130968648, 2130968651, 2130968652, 2130968946,
        2130969302, 2130969480, 2130969488 };
    ATTRS_119 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969425 };
    ATTRS_120 = new int[] { 16842960, 2130968848 };
    // Same contents as ATTRS_8, built by its own array creation, so the two fields never share
    // storage.
    ATTRS_121 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    ATTRS_122 = new int[] { 16843161 };
    ATTRS_123 = new int[] { 2130968904 };
    ATTRS_124 = new int[] { 16843044, 16843045, 16843074, 2130969501, 2130969520, 2130969563, 2130969564,
        2130969566, 2130969674, 2130969675, 2130969676, 2130969714, 2130969724, 2130969725 };
    ATTRS_125 = new int[] { 2130969738 };
    ATTRS_126 = new int[] { 16842754, 16842994, 16843087 };
    // 26 entries. Slot k holds 2130969567 + k for k from 0 to 21, e.g. slot 21 gives 2130969588.
    // Slot 22 holds 2130969590, and the last three slots hold 2130969592 to 2130969594.
    ATTRS_127 = new int[] { 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
        2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
        2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969590,
        2130969592, 2130969593, 2130969594 };
    ATTRS_128 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130969040, 2130969049, 2130969599, 2130969654 };
    ATTRS_129 = new int[] { 2130969649 };
    // Exactly 67 entries, slots 0 to 66, so even INDEX_66_1 is in bounds here. Slot 66 holds
    // 2130969561, the last value listed.
    ATTRS_130 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968685,
        2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
        2130968694, 2130968695, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884,
        2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968962, 2130968963,
        2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968972, 2130969062, 2130969063,
        2130969064, 2130969065, 2130969070, 2130969071, 2130969072, 2130969073, 2130969405, 2130969406,
        2130969407, 2130969408, 2130969409, 2130969418, 2130969419, 2130969420, 2130969427, 2130969428,
        2130969429, 2130969480, 2130969488, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
        2130969559, 2130969560, 2130969561 };
    ATTRS_131 = new int[] { 16842804, 2130968958, 2130968959 };
    // 30 entries. Slots 5 to 10 hold 2130968851 to 2130968856, the same run ATTRS_1 has at slots 3
    // to 8, an offset of 2.
    ATTRS_132 = new int[] { 16842927, 16843072, 2130968703, 2130968789, 2130968790, 2130968851, 2130968852,
        2130968853, 2130968854, 2130968855, 2130968856, 2130969251, 2130969253, 2130969303, 2130969312,
        2130969374, 2130969375, 2130969425, 2130969554, 2130969556, 2130969557, 2130969686, 2130969690,
        2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969697, 2130969698 };
    ATTRS_133 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968651 };
    // Twelve entries: nine consecutive ids from 16843552 to 16843560, then 16843770, 16843840 and
    // 2130969726. ATTRS_61 starts one id earlier, at 16843551, so each of these ids sits one slot
    // later there.
    ATTRS_134 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969726 };
    ATTRS_135 = new int[] { 16842960, 2130968641, 2130968844, 2130968845, 2130968941, 2130969149, 2130969364,
        2130969410, 2130969528, 2130969727, 2130969729 };
    ATTRS_136 = new int[] { 2130968848, 2130969450, 2130969451, 2130969452, 2130969453 };
    ATTRS_137 = new int[] { 16842752, 16842970, 2130969396, 2130969399, 2130969664 };
    // Three entries. 2130968651 and 2130968652 also appear as a pair at slots 6 and 7 of ATTRS_74,
    // which also starts with 16842964.
    ATTRS_138 = new int[] { 16842964, 2130968651, 2130968652 };
    // Single entry 16842948. The same id begins ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and
    // ATTRS_110, and is at slot 1 of ATTRS_67.
    ATTRS_139 = new int[] { 16842948 };
    // Last assignment of the static block. Once it completes, class initialization finishes and
    // every field in the class holds its final reference or value.
    ATTRS_140 = new int[] { 16842960, 16842994, 16842995 };
  }
}
