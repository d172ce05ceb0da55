/*
 * Runs one fixed, branch-free boolean circuit over the word fields of a CipherState that it holds
 * by reference, and writes every result back into those same fields. Each statement combines
 * fields with AND, OR, XOR or AND-NOT only. There are no shifts or arithmetic, so each bit
 * position of the words is computed independently of every other bit position. Many fields act
 * both as circuit inputs and as scratch registers that are overwritten and reused a few statements
 * later, so the statement order is part of the computation itself. The only result of a call is
 * the state of the shared CipherState once it returns.
 */
package unnamed;

/**
 * A BlockTransform whose whole effect is on the CipherState passed to its constructor. Instances
 * keep nothing else, so two instances built over one CipherState act on the same words and see
 * each other's changes.
 */
final class BitsliceTransform2 implements BlockTransform {
    /**
     * Stored as a reference, so the words this class mutates are the ones every other holder of
     * the same CipherState object reads. A null here is not rejected, and the first field access
     * in transform then throws NullPointerException.
     */
    final CipherState state;

    /**
     * Only records the state reference and does no other work. Every computation happens in
     * transform, which reads whatever values the state holds at the moment of the call.
     */
    BitsliceTransform2(final CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean circuit over the shared state words; the byte arrays are not read here.
    @Override
    public void transform(final byte[] in, final byte[] out) {
        // Folds the entry value of slice67 through AND-NOT, XOR, OR and XOR, then into slice64 and
        // on into slice45. Worked bit: slice67=1, slice34=0, slice139=1, slice105=0, slice69=0
        // gives 1, then 0, then 0, then 0, so slice64 keeps its bit. The method has no locking, so
        // calls that share one CipherState must not overlap.
        state.slice67 &= ~state.slice34;
        state.slice67 ^= state.slice139;
        state.slice67 |= state.slice105;
        state.slice67 ^= state.slice69;
        state.slice64 ^= state.slice67;
        state.slice45 ^= state.slice64;
        // slice114 and slice96 are updated from their own entry values, so their incoming contents
        // feed this chain. The final term is then XORed into slice43.
        state.slice114 |= state.slice2;
        state.slice114 ^= state.slice94;
        state.slice114 |= state.slice34;
        state.slice114 ^= state.slice152;
        state.slice96 ^= state.slice114;
        state.slice96 &= state.slice10;
        state.slice96 ^= state.slice141;
        state.slice43 ^= state.slice96;
        // slice78 is XORed here and then overwritten two statements below. Its incoming value and
        // that of slice116 therefore survive only through slice30, and this pair must stay ahead
        // of those reassignments.
        state.slice78 ^= state.slice116;
        state.slice30 ^= state.slice78;
        // slice78 now holds slice30 & slice0 and is reused as a mask many times below. Example:
        // slice30=1, slice0=1, slice62=1 gives slice78=1, so slice116 = slice62 & ~slice78 = 0.
        state.slice78 = state.slice30 & state.slice0;
        state.slice116 = state.slice62 & ~state.slice78;
        // slice96 and slice141 start from the same value, slice62 & slice78. slice141 then becomes
        // slice54 & ~(slice62 & slice78).
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;
        state.slice152 = state.slice0 & ~state.slice78;
        // slice94, slice64 and slice67 all take slice62 & ~slice152 using slice152 = slice0 &
        // ~slice78. They must come before slice152 is overwritten with that same expression below;
        // moving the overwrite earlier would change what these three fields read.
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        state.slice64 ^= state.slice30;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 ^= state.slice78;
        state.slice67 |= state.slice54;
        state.slice152 = state.slice62 & ~state.slice152;
        // The first value built in slice69 is XORed into slice139 at the end of this group.
        // slice69 is then rebuilt from scratch, so that first value survives only in slice139.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 ^= state.slice163;
        state.slice69 ^= state.slice38;
        state.slice139 = state.slice108 & ~state.slice30;
        state.slice139 &= state.slice38;
        state.slice139 ^= state.slice163;
        state.slice139 &= ~state.slice6;
        state.slice139 ^= state.slice69;
        state.slice69 = state.slice160 & ~state.slice30;
        state.slice69 ^= state.slice59;
        state.slice69 &= state.slice38;
        // slice97 holds slice30 | slice0 here. Because (a & ~b) ^ b equals a | b, slice87 ends as
        // slice54 & ~(slice62 | slice30 | slice0).
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 ^= state.slice97;
        state.slice87 = state.slice54 & ~state.slice87;
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 ^= state.slice30;
        state.slice114 ^= state.slice111;
        state.slice114 |= state.slice38;
        state.slice111 &= state.slice54;
        state.slice162 = state.slice97 | state.slice54;
        // slice116 absorbs slice30 | slice0 before slice97 is reassigned to slice116 ^ slice54.
        // Statements reading slice97 before the next reassignment see that second value.
        state.slice116 ^= state.slice97;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 & ~slice0 never overlaps slice78 = slice30 & slice0. Example:
        // slice30=1, slice0=0 gives slice18=1 and slice78=0.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 ^= state.slice18;
        state.slice152 &= ~state.slice54;
        state.slice152 ^= state.slice153;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 ^= state.slice130;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 ^= state.slice116;
        state.slice130 |= state.slice38;
        state.slice96 ^= state.slice18;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 ^= state.slice78;
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 ^= state.slice96;
        state.slice116 &= ~state.slice38;
        state.slice116 ^= state.slice97;
        state.slice18 &= state.slice62;
        // slice97 is reassigned a third time, now to slice30 ^ slice0. Only statements from here
        // on read this value.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 ^= state.slice97;
        state.slice67 ^= state.slice18;
        state.slice67 &= ~state.slice38;
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 ^= state.slice78;
        state.slice99 = state.slice62 & ~state.slice97;
        state.slice99 ^= state.slice78;
        // (slice60 & ~slice30) ^ slice60 equals slice60 & slice30, which is then masked by slice38
        // and slice6 and XORed with slice30 twice. Example with slice60=1, slice30=1: the first
        // two steps give 1.
        state.slice78 = state.slice60 & ~state.slice30;
        state.slice78 ^= state.slice60;
        state.slice78 &= state.slice38;
        state.slice78 ^= state.slice30;
        state.slice78 &= ~state.slice6;
        state.slice78 ^= state.slice30;
        // The result is gated by slice14 and kept in slice78 until slice94 is XORed into it. It
        // then goes into slice29 before slice78 is reassigned to slice45 ^ slice29.
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 = slice0 & ~slice30 mirrors slice18 = slice30 & ~slice0. Together with slice78
        // these three masks never overlap and jointly cover slice30 | slice0.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 ^= state.slice64;
        state.slice66 |= state.slice38;
        state.slice66 ^= state.slice111;
        state.slice144 &= state.slice54;
        state.slice144 ^= state.slice99;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice97;
        state.slice141 ^= state.slice99;
        state.slice141 |= state.slice38;
        // (slice62 & slice147) ^ slice147 equals slice147 & ~slice62. Example: slice147=1,
        // slice62=1 gives 0.
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice147;
        state.slice99 &= state.slice54;
        state.slice99 ^= state.slice18;
        state.slice130 ^= state.slice99;
        state.slice130 &= state.slice46;
        state.slice130 ^= state.slice66;
        // The term accumulated in slice130 is folded into slice121, and slice121 then updates
        // slice161 and slice76. slice130 is reassigned right after, so the accumulated term
        // survives only through slice121.
        state.slice121 ^= state.slice130;
        state.slice161 |= state.slice121;
        state.slice76 &= ~state.slice121;
        state.slice130 = state.slice121 | state.slice157;
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 ^= state.slice153;
        state.slice66 &= ~state.slice38;
        state.slice66 ^= state.slice144;
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 ^= state.slice116;
        state.slice9 ^= state.slice66;
        // slice66 is reused as slice9 & slice134, and slice116 and slice144 both start as slice66
        // & ~slice115. The incoming slice137 is XORed with slice66 here and read once more before
        // it is replaced with a new value.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;
        state.slice137 ^= state.slice66;
        state.slice66 = state.slice9 & ~state.slice134;
        // (slice66 & ~slice115) ^ slice66 equals slice66 & slice115, with slice66 now holding
        // slice9 & ~slice134.
        state.slice153 = state.slice66 & ~state.slice115;
        state.slice153 ^= state.slice66;
        state.slice99 = state.slice66 ^ state.slice115;
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 ^= state.slice137;
        state.slice66 &= state.slice89;
        state.slice66 ^= state.slice153;
        // slice153 is reused as slice134 ^ slice9. slice137 is overwritten only after its earlier
        // XORed value has fed slice97.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 ^= state.slice153;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 ^= state.slice9;
        // (slice134 | slice9) & ~slice9 equals slice134 & ~slice9. Example: slice134=1, slice9=1
        // gives slice74=1 but slice124=0.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 ^= state.slice99;
        state.slice164 ^= state.slice124;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 ^= state.slice9;
        state.slice164 &= state.slice89;
        state.slice116 ^= state.slice74;
        state.slice164 ^= state.slice116;
        state.slice86 ^= state.slice74;
        state.slice86 &= ~state.slice89;
        // slice116 is rebuilt after its previous value was folded into slice164. The new slice116
        // = ((slice9 & ~slice115) ^ slice134) & ~slice89, then XOR slice151.
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 ^= state.slice134;
        state.slice116 &= ~state.slice89;
        state.slice116 ^= state.slice151;
        state.slice151 = state.slice134 & ~state.slice9;
        state.slice144 ^= state.slice151;
        state.slice18 ^= state.slice144;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 ^= state.slice74;
        state.slice111 ^= state.slice144;
        state.slice137 ^= state.slice144;
        state.slice151 &= ~state.slice115;
        state.slice151 ^= state.slice9;
        state.slice158 ^= state.slice151;
        // slice151 ends as ((slice9 ^ slice115) | slice89) ^ (slice134 ^ slice9). The last operand
        // relies on slice153 still holding that XOR.
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 |= state.slice89;
        state.slice151 ^= state.slice153;
        state.slice94 ^= state.slice147;
        state.slice94 &= state.slice54;
        state.slice94 ^= state.slice96;
        state.slice67 ^= state.slice94;
        // ((slice126 ^ slice30) & ~slice38) ^ slice126 selects per bit. Where slice38 is 1 the
        // result is slice126; where it is 0 the result is slice30. Example: slice38=0, slice30=1,
        // slice126=0 gives 1.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 &= ~state.slice38;
        state.slice94 ^= state.slice126;
        state.slice94 |= state.slice6;
        // slice126 is overwritten only after its incoming value was used in the selection above.
        // From here it holds slice60 & ~slice30.
        state.slice126 = state.slice60 & ~state.slice30;
        state.slice65 ^= state.slice126;
        state.slice65 |= state.slice6;
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 ^= state.slice163;
        state.slice96 |= state.slice6;
        state.slice96 ^= state.slice126;
        state.slice96 &= state.slice14;
        state.slice96 ^= state.slice139;
        // slice96 is finished here by XOR with slice33. It then serves as the mask or operand for
        // most statements down to the slice86 update, so those statements depend on this value.
        state.slice96 ^= state.slice33;
        state.slice164 &= ~state.slice96;
        state.slice164 ^= state.slice137;
        // slice139 takes slice57 & slice96 & ~slice41 before slice137 is XORed with slice57.
        // Reordering these two statements would change slice139.
        state.slice137 = state.slice96 & ~state.slice41;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 ^= state.slice57;
        state.slice13 ^= state.slice137;
        state.slice158 |= state.slice96;
        // slice163 and slice147 split slice57 by slice137 = slice41 | slice96. Example: slice57=1,
        // slice41=0, slice96=1 gives slice163=1 and slice147=0.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 ^= state.slice96;
        state.slice126 &= state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 ^= state.slice128;
        state.slice128 = state.slice137 & ~state.slice96;
        // slice144 = (slice41 | slice96) ^ slice57 is later ANDed with ~slice49 before it updates
        // slice14.
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        state.slice131 ^= state.slice137;
        state.slice126 ^= state.slice131;
        // Since slice131 = slice96 & slice41, slice138 = slice96 & ~slice131 reduces to slice96 &
        // ~slice41.
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 ^= state.slice3;
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 ^= state.slice138;
        state.slice72 ^= state.slice138;
        state.slice72 |= state.slice3;
        state.slice72 ^= state.slice57;
        state.slice150 ^= state.slice138;
        state.slice138 = state.slice3 & ~state.slice150;
        // slice106 holds slice41 ^ slice96 while feeding slice163, slice155 and slice150. It is
        // then itself replaced by slice57 & ~slice106 and further steps.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 ^= state.slice106;
        state.slice163 |= state.slice3;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 ^= state.slice131;
        state.slice155 &= ~state.slice3;
        state.slice155 ^= state.slice150;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 ^= state.slice128;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 ^= state.slice137;
        state.slice106 |= state.slice3;
        state.slice106 ^= state.slice147;
        state.slice79 ^= state.slice96;
        state.slice163 ^= state.slice79;
        state.slice127 ^= state.slice79;
        state.slice124 |= state.slice96;
        state.slice124 ^= state.slice66;
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 ^= state.slice139;
        state.slice18 &= ~state.slice96;
        state.slice18 ^= state.slice97;
        state.slice64 &= ~state.slice96;
        state.slice64 ^= state.slice151;
        // (slice57 & ~slice96) ^ slice96 equals slice57 | slice96. That value is folded into
        // slice150 before slice151 is widened by slice3.
        state.slice151 = state.slice57 & ~state.slice96;
        state.slice151 ^= state.slice96;
        state.slice150 ^= state.slice151;
        state.slice151 |= state.slice3;
        state.slice111 &= ~state.slice96;
        state.slice111 ^= state.slice116;
        state.slice86 |= state.slice96;
        state.slice86 ^= state.slice143;
        // slice75 is read here before it is narrowed in place further down, so slice143 and
        // slice71 see its entry value. slice59 is likewise read into slice143 before it is
        // reassigned.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 ^= state.slice59;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 ^= state.slice143;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 ^= state.slice160;
        state.slice59 ^= state.slice143;
        state.slice59 |= state.slice6;
        state.slice75 &= ~state.slice30;
        state.slice75 ^= state.slice108;
        state.slice75 &= state.slice38;
        // slice160 = slice30 ^ slice62 feeds slice162 and slice87, which both reach slice114. The
        // gated result lands in slice11.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 ^= state.slice160;
        state.slice141 ^= state.slice162;
        state.slice87 ^= state.slice160;
        state.slice114 ^= state.slice87;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 ^= state.slice67;
        state.slice11 ^= state.slice114;
        // slice30 | slice60 is recomputed each time it is needed because the fields that held it
        // are overwritten in between.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 ^= state.slice92;
        state.slice69 ^= state.slice114;
        state.slice75 ^= state.slice114;
        state.slice59 ^= state.slice75;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 ^= state.slice22;
        state.slice75 &= ~state.slice38;
        state.slice75 |= state.slice6;
        state.slice75 ^= state.slice69;
        state.slice75 = state.slice14 & ~state.slice75;
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 &= state.slice38;
        state.slice69 ^= state.slice143;
        state.slice94 ^= state.slice69;
        state.slice78 ^= state.slice94;
        state.slice29 ^= state.slice78;
        // slice78 is reused as slice45 ^ slice29 only after the previous slice78 has been folded
        // into slice29.
        state.slice78 = state.slice45 ^ state.slice29;
        // With v = (slice95 | slice29) ^ slice73, slice73 becomes v & ~slice121 and slice95
        // becomes slice121 & ~v. The two never overlap, and their XOR equals v ^ slice121.
        // Example: v=1, slice121=0 gives slice73=1 and slice95=0.
        state.slice95 |= state.slice29;
        state.slice95 ^= state.slice73;
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        state.slice113 &= ~state.slice29;
        state.slice113 ^= state.slice110;
        state.slice73 ^= state.slice113;
        state.slice34 ^= state.slice73;
        state.slice95 ^= state.slice113;
        state.slice149 ^= state.slice95;
        // The same split by slice121 is applied to slice145 ^ slice85. Both halves are then XORed
        // with slice107, updating slice62 and slice52.
        state.slice145 &= ~state.slice29;
        state.slice145 ^= state.slice85;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // slice113 and slice73 both start as slice45 & ~slice29 & ~slice37 and are then extended
        // differently below.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;
        // (slice29 | slice45) & ~slice29 equals slice45 & ~slice29.
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 &= ~state.slice29;
        state.slice107 |= state.slice29;
        state.slice107 ^= state.slice120;
        state.slice85 ^= state.slice107;
        state.slice62 ^= state.slice85;
        state.slice145 ^= state.slice107;
        state.slice52 ^= state.slice145;
        state.slice145 = state.slice29 & ~state.slice45;
        // slice122 takes slice30 here. The chain ends in slice61, which then serves as the main
        // operand through the slice32 update.
        state.slice122 ^= state.slice30;
        state.slice68 ^= state.slice122;
        state.slice68 &= ~state.slice38;
        state.slice68 ^= state.slice152;
        state.slice68 &= state.slice46;
        state.slice68 ^= state.slice141;
        state.slice61 ^= state.slice68;
        state.slice68 = state.slice31 | state.slice61;
        // slice15 & ~slice61 and slice15 & slice61 are recomputed into several fields. Each holder
        // is overwritten or extended before the same value is needed again.
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;
        state.slice133 ^= state.slice61;
        // slice120 = slice61 & ~(slice61 & ~slice23) reduces to slice61 & slice23, the same value
        // slice67 receives a few statements later.
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        state.slice92 = state.slice15 & ~state.slice107;
        state.slice92 ^= state.slice107;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 ^= state.slice87;
        state.slice87 &= state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 &= state.slice31;
        state.slice162 ^= state.slice140;
        // slice162 is gated by slice7 only after slice140's incoming value has been XORed in.
        // slice140 is reassigned right after.
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 ^= state.slice107;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 ^= state.slice67;
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 ^= state.slice107;
        state.slice97 &= state.slice7;
        state.slice97 |= state.slice39;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 ^= state.slice67;
        state.slice139 &= state.slice31;
        state.slice139 ^= state.slice133;
        state.slice139 &= state.slice7;
        // slice133 holds slice23 ^ slice61 while it updates slice107, slice67, slice141 and
        // slice87. It is then replaced by slice23 & ~slice61.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 ^= state.slice133;
        state.slice107 &= ~state.slice31;
        state.slice107 ^= state.slice140;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 &= state.slice31;
        state.slice141 ^= state.slice133;
        state.slice116 ^= state.slice141;
        state.slice116 &= state.slice7;
        state.slice116 ^= state.slice68;
        state.slice87 ^= state.slice133;
        state.slice136 ^= state.slice87;
        state.slice87 = state.slice61 & ~state.slice110;
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 ^= state.slice140;
        state.slice68 &= state.slice7;
        state.slice152 ^= state.slice133;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 ^= state.slice120;
        state.slice68 ^= state.slice140;
        state.slice68 &= ~state.slice39;
        state.slice68 ^= state.slice116;
        state.slice50 ^= state.slice68;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 ^= state.slice92;
        state.slice162 ^= state.slice152;
        // With slice133 = slice23 & ~slice61, slice133 | slice61 equals slice23 | slice61.
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 ^= state.slice152;
        state.slice122 ^= state.slice160;
        state.slice122 &= state.slice7;
        state.slice122 ^= state.slice114;
        state.slice122 |= state.slice39;
        state.slice122 ^= state.slice136;
        // slice122 is finished by XOR with slice28. Its last use as a mask comes after slice6 is
        // updated further down.
        state.slice122 ^= state.slice28;
        state.slice85 ^= state.slice152;
        state.slice67 ^= state.slice85;
        state.slice139 ^= state.slice67;
        state.slice139 &= ~state.slice39;
        state.slice139 ^= state.slice162;
        // slice54 is updated only after all its uses as an input in the upper part. Later reads,
        // such as slice54 & ~slice0, see the new value.
        state.slice54 ^= state.slice139;
        state.slice139 = state.slice15 & state.slice133;
        state.slice139 ^= state.slice133;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 ^= state.slice107;
        state.slice97 ^= state.slice139;
        state.slice32 ^= state.slice97;
        // slice108 is narrowed from its entry value and XORed with slice71. The result reaches
        // slice55 through slice75.
        state.slice108 &= ~state.slice30;
        state.slice108 ^= state.slice60;
        state.slice108 &= state.slice38;
        state.slice108 |= state.slice6;
        state.slice108 ^= state.slice71;
        state.slice75 ^= state.slice108;
        // After slice55 is updated it masks slice48 and slice91, both read from their entry values
        // here.
        state.slice55 ^= state.slice75;
        state.slice48 &= ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 ^= state.slice75;
        state.slice65 &= state.slice14;
        state.slice65 ^= state.slice59;
        state.slice51 ^= state.slice65;
        state.slice142 ^= state.slice51;
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 |= state.slice121;
        state.slice65 |= state.slice27;
        // slice75 = slice51 & ~slice5 and, later, slice5 & ~slice51 are the two non-overlapping
        // halves of slice67 = slice5 ^ slice51. Example: slice51=1, slice5=0 puts the bit only in
        // the first.
        state.slice75 = state.slice51 & ~state.slice5;
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 ^= state.slice121;
        // slice51 & ~(slice51 & ~slice5) equals slice51 & slice5, the same value slice162 receives
        // below.
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 ^= state.slice51;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 &= ~state.slice121;
        state.slice133 ^= state.slice157;
        state.slice65 ^= state.slice139;
        state.slice65 &= ~state.slice121;
        state.slice65 ^= state.slice51;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 ^= state.slice157;
        state.slice157 = state.slice51 & ~state.slice27;
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 ^= state.slice162;
        state.slice161 ^= state.slice85;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 ^= state.slice75;
        state.slice157 ^= state.slice67;
        state.slice157 |= state.slice121;
        state.slice75 = state.slice5 & ~state.slice51;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 ^= state.slice67;
        state.slice157 ^= state.slice162;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 ^= state.slice5;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 ^= state.slice162;
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 ^= state.slice136;
        state.slice59 ^= state.slice136;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 ^= state.slice51;
        state.slice152 ^= state.slice136;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 ^= state.slice67;
        state.slice136 |= state.slice121;
        state.slice139 ^= state.slice162;
        state.slice136 ^= state.slice139;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 ^= state.slice67;
        state.slice139 |= state.slice121;
        state.slice139 ^= state.slice142;
        state.slice108 ^= state.slice75;
        state.slice108 ^= state.slice121;
        // slice1, slice17, slice25 and slice33 have not yet been written in this call. These three
        // statements therefore read the values present on entry.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;
        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 ^= state.slice25;
        state.slice80 |= state.slice63;
        state.slice80 ^= state.slice103;
        state.slice12 ^= state.slice80;
        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 &= ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 ^= state.slice20;
        state.slice25 = state.slice4 ^ state.slice12;
        // (slice12 & ~slice112) ^ slice112 equals slice12 | slice112, which is then widened by
        // slice36.
        state.slice33 = state.slice12 & ~state.slice112;
        state.slice33 ^= state.slice112;
        state.slice33 |= state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 ^= state.slice70;
        state.slice70 = state.slice12 & ~state.slice146;
        state.slice70 ^= state.slice112;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 ^= state.slice25;
        state.slice70 |= state.slice36;
        state.slice70 ^= state.slice1;
        state.slice70 |= state.slice28;
        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 ^= state.slice98;
        state.slice33 ^= state.slice1;
        state.slice104 &= state.slice12;
        state.slice104 |= state.slice36;
        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 ^= state.slice146;
        state.slice104 ^= state.slice1;
        state.slice70 ^= state.slice104;
        // slice129 is read for the first time here, so it sees its entry value before being
        // rebuilt twice.
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 ^= state.slice101;
        state.slice80 ^= state.slice129;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 &= ~state.slice36;
        state.slice129 ^= state.slice103;
        state.slice129 &= ~state.slice28;
        state.slice129 ^= state.slice17;
        state.slice146 &= state.slice12;
        state.slice146 ^= state.slice112;
        state.slice77 ^= state.slice146;
        state.slice77 |= state.slice28;
        state.slice77 ^= state.slice33;
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 ^= state.slice70;
        state.slice63 ^= state.slice33;
        // slice101 = slice31 & ~(slice31 & ~slice63) reduces to slice31 & slice63. The next
        // statement turns it into slice39 | slice101.
        state.slice33 = state.slice31 & ~state.slice63;
        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 &= ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 &= ~state.slice55;
        state.slice103 ^= state.slice33;
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 ^= state.slice101;
        state.slice101 = state.slice39 & ~state.slice101;
        state.slice101 |= state.slice55;
        state.slice1 = state.slice39 & ~state.slice33;
        // slice98 cycles through slice63 ^ slice31 and then later values. Each reader uses
        // whichever assignment precedes it.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 ^= state.slice33;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 &= ~state.slice55;
        state.slice112 ^= state.slice98;
        state.slice101 ^= state.slice112;
        state.slice98 = state.slice39 & ~state.slice98;
        state.slice98 ^= state.slice33;
        state.slice48 ^= state.slice98;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 &= state.slice39;
        state.slice98 ^= state.slice31;
        state.slice98 |= state.slice55;
        state.slice33 = state.slice39 & ~state.slice63;
        state.slice98 ^= state.slice33;
        state.slice124 = state.slice63 & ~state.slice124;
        state.slice124 ^= state.slice64;
        state.slice12 ^= state.slice124;
        state.slice164 &= ~state.slice63;
        state.slice164 ^= state.slice86;
        // slice30 is updated here. Statements after this point, such as the slice30 | slice60 mask
        // that follows, read the new value.
        state.slice30 ^= state.slice164;
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 ^= state.slice164;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 ^= state.slice104;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 |= state.slice55;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 ^= state.slice112;
        state.slice64 &= state.slice47;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 = state.slice63 & ~state.slice111;
        state.slice111 ^= state.slice86;
        state.slice26 ^= state.slice111;
        state.slice111 = state.slice50 & state.slice26;
        // These terms come from slice34 and slice26. slice162 = slice34 & ~slice26, so slice114 =
        // slice26 | slice162 equals slice26 | slice34, the same value as slice92.
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        // (slice39 & ~slice63) ^ slice63 equals slice39 | slice63.
        state.slice68 = state.slice39 & ~state.slice63;
        state.slice68 ^= state.slice63;
        state.slice116 = state.slice68 & ~state.slice55;
        state.slice158 &= state.slice63;
        state.slice158 ^= state.slice18;
        state.slice40 ^= state.slice158;
        state.slice123 ^= state.slice63;
        state.slice91 ^= state.slice123;
        state.slice67 ^= state.slice123;
        state.slice67 &= state.slice47;
        state.slice67 ^= state.slice91;
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 ^= state.slice91;
        state.slice17 ^= state.slice142;
        state.slice48 ^= state.slice17;
        state.slice125 ^= state.slice91;
        state.slice125 &= ~state.slice55;
        state.slice125 ^= state.slice25;
        state.slice125 &= state.slice47;
        state.slice125 ^= state.slice103;
        state.slice125 |= state.slice89;
        state.slice112 ^= state.slice91;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 ^= state.slice101;
        state.slice125 ^= state.slice112;
        state.slice8 ^= state.slice125;
        // (slice39 & slice91) ^ slice91 equals slice91 & ~slice39.
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 ^= state.slice91;
        state.slice125 &= ~state.slice55;
        state.slice125 ^= state.slice164;
        state.slice124 ^= state.slice125;
        state.slice124 &= ~state.slice89;
        state.slice124 ^= state.slice48;
        state.slice124 ^= state.slice58;
        state.slice1 ^= state.slice91;
        state.slice116 ^= state.slice1;
        state.slice64 ^= state.slice116;
        state.slice91 |= state.slice31;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 &= ~state.slice55;
        state.slice116 ^= state.slice68;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 ^= state.slice98;
        state.slice116 |= state.slice89;
        state.slice116 ^= state.slice67;
        state.slice60 ^= state.slice116;
        // (slice30 | slice60) ^ slice60 equals slice30 & ~slice60. Example: slice30=1, slice60=0
        // gives 1.
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 ^= state.slice60;
        // slice67, slice68 and slice48 all start as slice60 & ~slice30 and are then extended
        // separately.
        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        state.slice91 &= state.slice39;
        state.slice91 ^= state.slice164;
        state.slice118 ^= state.slice91;
        state.slice118 &= state.slice47;
        state.slice91 |= state.slice55;
        state.slice91 ^= state.slice104;
        state.slice118 ^= state.slice91;
        state.slice118 &= ~state.slice89;
        state.slice118 ^= state.slice64;
        state.slice10 ^= state.slice118;
        state.slice77 &= ~state.slice58;
        state.slice77 ^= state.slice70;
        state.slice53 ^= state.slice77;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 &= ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 &= ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 ^= state.slice78;
        state.slice118 &= ~state.slice37;
        state.slice64 = state.slice53 & state.slice78;
        state.slice64 ^= state.slice78;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 &= state.slice37;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 ^= state.slice104;
        state.slice113 &= state.slice61;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 ^= state.slice94;
        state.slice118 ^= state.slice104;
        state.slice113 ^= state.slice118;
        state.slice113 |= state.slice7;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 ^= state.slice37;
        // (slice53 & ~slice29) ^ slice29 equals slice53 | slice29.
        state.slice104 = state.slice53 & ~state.slice29;
        state.slice104 ^= state.slice29;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 ^= state.slice78;
        state.slice104 |= state.slice37;
        state.slice104 ^= state.slice53;
        state.slice104 &= state.slice61;
        state.slice104 ^= state.slice164;
        state.slice113 ^= state.slice104;
        state.slice2 ^= state.slice113;
        // slice113 and slice104 both take slice2 & ~slice149. slice125 ends as slice2 & slice149,
        // because (a & ~b) ^ a equals a & b.
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 |= state.slice10;
        state.slice125 = state.slice2 & ~state.slice149;
        state.slice125 ^= state.slice2;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 &= ~state.slice10;
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 ^= state.slice110;
        state.slice73 ^= state.slice103;
        state.slice73 &= state.slice61;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 ^= state.slice78;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 ^= state.slice25;
        state.slice91 &= state.slice61;
        state.slice91 ^= state.slice70;
        state.slice91 |= state.slice7;
        state.slice25 |= state.slice37;
        state.slice25 ^= state.slice64;
        state.slice73 ^= state.slice25;
        state.slice95 &= state.slice53;
        state.slice95 ^= state.slice29;
        state.slice69 ^= state.slice95;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice145 ^= state.slice53;
        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 ^= state.slice143;
        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 ^= state.slice103;
        state.slice87 ^= state.slice95;
        state.slice91 ^= state.slice87;
        // slice4 is updated and then combined with slice26 and slice50 into many terms over the
        // following statements.
        state.slice4 ^= state.slice91;
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 ^= state.slice87;
        // slice4 & ~(slice4 & ~slice26) reduces to slice4 & slice26, the same value held by
        // slice87.
        state.slice143 = state.slice4 & ~state.slice26;
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        // slice17, slice142, slice123 and slice158 copy slice50 & slice143 before slice143 is
        // overwritten with slice50 & ~slice143.
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 ^= state.slice26;
        state.slice95 ^= state.slice143;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 ^= state.slice26;
        // (slice50 & ~slice4) ^ slice4 equals slice50 | slice4.
        state.slice18 = state.slice50 & ~state.slice4;
        state.slice18 ^= state.slice4;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 ^= state.slice140;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 ^= state.slice87;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 ^= state.slice25;
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 ^= state.slice25;
        state.slice64 ^= state.slice25;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 ^= state.slice140;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 ^= state.slice25;
        // slice137 = (slice26 & ~slice4) | slice4 equals slice26 | slice4, the value slice25 held
        // just before this reassignment.
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 ^= state.slice25;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 ^= state.slice140;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 ^= state.slice26;
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 ^= state.slice78;
        state.slice154 |= state.slice37;
        state.slice154 ^= state.slice103;
        state.slice69 ^= state.slice154;
        state.slice69 &= ~state.slice7;
        state.slice69 ^= state.slice73;
        // After slice16 is updated it is paired with slice32 as OR (the first two statements
        // reduce to slice16 | slice32), AND-NOT, XOR and AND.
        state.slice16 ^= state.slice69;
        state.slice69 = state.slice16 & ~state.slice32;
        state.slice69 ^= state.slice32;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 ^= state.slice110;
        state.slice77 ^= state.slice94;
        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 ^= state.slice118;
        state.slice77 &= state.slice61;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 &= ~state.slice37;
        state.slice118 ^= state.slice145;
        state.slice77 ^= state.slice118;
        state.slice77 &= ~state.slice7;
        state.slice77 ^= state.slice94;
        // slice22 takes the finished slice77 first; only then is slice77 reused as scratch.
        state.slice22 ^= state.slice77;
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 ^= state.slice77;
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 |= state.slice30;
        // slice60 & ~(slice22 & slice60) reduces to slice60 & ~slice22.
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 ^= state.slice77;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 ^= state.slice22;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 ^= state.slice118;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 ^= state.slice77;
        // slice77 is reused as slice22 & ~slice60. slice56 and slice119 both take its & ~slice30
        // before slice77 itself is narrowed and XORed.
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 ^= state.slice77;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 ^= state.slice60;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 &= ~state.slice30;
        state.slice77 ^= state.slice82;
        state.slice88 ^= state.slice146;
        state.slice88 |= state.slice28;
        state.slice88 ^= state.slice80;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 ^= state.slice129;
        state.slice49 ^= state.slice80;
        // slice49, updated just before, widens or masks a series of terms that finally reach
        // slice14, slice0 and slice36.
        state.slice138 |= state.slice49;
        state.slice138 ^= state.slice99;
        state.slice138 |= state.slice134;
        state.slice72 |= state.slice49;
        state.slice72 ^= state.slice127;
        state.slice150 |= state.slice49;
        state.slice150 ^= state.slice66;
        state.slice150 &= ~state.slice134;
        state.slice144 &= ~state.slice49;
        state.slice144 ^= state.slice100;
        state.slice74 |= state.slice49;
        state.slice74 ^= state.slice106;
        state.slice74 |= state.slice134;
        state.slice74 ^= state.slice144;
        state.slice14 ^= state.slice74;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;
        state.slice155 |= state.slice49;
        state.slice155 ^= state.slice163;
        state.slice138 ^= state.slice155;
        // slice0 is updated before the slice54 & ~slice0 terms below, so they read the new value.
        state.slice0 ^= state.slice138;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;
        // slice155, slice163, slice66, slice127 and slice99 all start as slice54 & ~slice0.
        // slice127 is further ANDed with slice30.
        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        // slice100 ends as slice30 & ~(slice54 & slice0).
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 &= state.slice0;
        state.slice154 &= ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 &= state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;
        state.slice13 &= ~state.slice49;
        state.slice13 ^= state.slice153;
        state.slice13 |= state.slice134;
        state.slice13 ^= state.slice72;
        state.slice36 ^= state.slice13;
        state.slice151 &= ~state.slice49;
        state.slice151 ^= state.slice126;
        state.slice150 ^= state.slice151;
        // After slice105 is updated it is paired with slice34, slice160, slice86, slice92 and
        // slice26, with slice2 and slice10 as masks.
        state.slice105 ^= state.slice150;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 &= ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 |= state.slice2;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 ^= state.slice33;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 |= state.slice2;
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 ^= state.slice86;
        state.slice112 ^= state.slice72;
        state.slice112 &= ~state.slice10;
        state.slice112 ^= state.slice150;
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 ^= state.slice86;
        state.slice13 ^= state.slice150;
        // (slice105 & slice34) ^ slice34 equals slice34 & ~slice105.
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 ^= state.slice34;
        state.slice150 |= state.slice2;
        state.slice162 &= state.slice105;
        state.slice151 ^= state.slice162;
        state.slice151 |= state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 ^= state.slice160;
        state.slice162 &= ~state.slice2;
        state.slice162 ^= state.slice126;
        state.slice162 &= ~state.slice10;
        state.slice162 ^= state.slice13;
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 &= state.slice10;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 ^= state.slice34;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 |= state.slice2;
        state.slice80 ^= state.slice126;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 ^= state.slice160;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 ^= state.slice26;
        state.slice126 |= state.slice2;
        state.slice126 ^= state.slice72;
        state.slice101 ^= state.slice126;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 ^= state.slice86;
        state.slice150 ^= state.slice126;
        state.slice13 ^= state.slice150;
        state.slice150 |= state.slice10;
        state.slice150 ^= state.slice80;
        state.slice33 ^= state.slice126;
        state.slice33 |= state.slice10;
        state.slice33 ^= state.slice92;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 ^= state.slice34;
        state.slice92 &= ~state.slice2;
        state.slice151 ^= state.slice92;
        state.slice114 &= state.slice105;
        state.slice114 ^= state.slice160;
        state.slice153 ^= state.slice114;
        state.slice164 ^= state.slice153;
        // slice58 is overwritten here, so its earlier reads must all precede this line. Its new
        // value updates slice35 and is then reused as scratch.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 ^= state.slice129;
        state.slice35 ^= state.slice58;
        state.slice161 |= state.slice35;
        state.slice161 ^= state.slice133;
        state.slice161 &= state.slice43;
        state.slice65 &= ~state.slice35;
        state.slice65 ^= state.slice108;
        state.slice75 |= state.slice35;
        state.slice75 ^= state.slice97;
        // slice108 = slice19 & ~(slice19 & ~slice35) reduces to slice19 & slice35.
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;
        state.slice133 = state.slice3 | state.slice108;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 |= state.slice27;
        state.slice108 &= state.slice57;
        // (slice97 & ~slice27) ^ slice97 equals slice97 & slice27, which is then masked by
        // slice57.
        state.slice129 = state.slice97 & ~state.slice27;
        state.slice129 ^= state.slice97;
        state.slice129 &= state.slice57;
        state.slice157 &= ~state.slice35;
        state.slice157 ^= state.slice152;
        state.slice161 ^= state.slice157;
        state.slice6 ^= state.slice161;
        // (slice6 | slice122) ^ slice122 equals slice6 & ~slice122. slice157 and slice161 both end
        // as that value & slice60.
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 ^= state.slice122;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 &= state.slice60;
        // slice152 ends as slice52 & ~(slice60 & ~slice6).
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;
        state.slice88 |= state.slice60;
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 &= state.slice57;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 ^= state.slice19;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 ^= state.slice19;
        state.slice160 |= state.slice3;
        state.slice160 ^= state.slice129;
        state.slice160 &= ~state.slice11;
        state.slice130 |= state.slice35;
        state.slice130 ^= state.slice59;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 ^= state.slice65;
        // After slice135 is updated it masks or widens several terms. These are folded into
        // slice39, slice45 and slice134.
        state.slice135 ^= state.slice130;
        state.slice151 &= ~state.slice135;
        state.slice151 ^= state.slice13;
        state.slice39 ^= state.slice151;
        state.slice101 &= ~state.slice135;
        state.slice101 ^= state.slice164;
        state.slice45 ^= state.slice101;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 |= state.slice135;
        state.slice112 ^= state.slice162;
        state.slice134 ^= state.slice112;
        state.slice33 |= state.slice135;
        state.slice33 ^= state.slice150;
        state.slice33 ^= state.slice43;
        state.slice125 &= ~state.slice135;
        state.slice76 |= state.slice35;
        state.slice76 ^= state.slice107;
        state.slice76 &= state.slice43;
        // slice150 takes slice159 ^ slice57 before slice159 is widened by slice57, so the order of
        // these two statements matters.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 ^= state.slice107;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 |= state.slice57;
        // slice112 = slice35 & ~slice19 and slice97 = slice19 & ~slice35 never overlap, and
        // together they make up slice107 = slice35 ^ slice19.
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 ^= state.slice57;
        state.slice93 ^= state.slice112;
        state.slice108 ^= state.slice93;
        state.slice108 &= ~state.slice3;
        // slice164 and slice151 both start as slice35 & ~slice19 & ~slice27, and slice151 then
        // takes slice97.
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 ^= state.slice97;
        state.slice58 ^= state.slice112;
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 ^= state.slice151;
        state.slice108 ^= state.slice13;
        state.slice58 &= state.slice57;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 ^= state.slice97;
        state.slice114 ^= state.slice13;
        state.slice114 &= ~state.slice3;
        // slice13 ends as slice57 & ~(slice35 & ~slice27).
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        // slice130 ends as ((slice27 | slice35) ^ slice97) | slice57. This is the last write of
        // the call.
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 ^= state.slice97;
        state.slice130 = state.slice151 | state.slice57;
    }
}
