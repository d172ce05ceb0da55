package unnamed;

/**
 * The word registers the bitsliced circuits (BitsliceRound, BitsliceTransform, BitsliceTransform2,
 * BitslicedPermutation, BlockProcessor) read and write: one bit lane per bit of an int. The three
 * naming schemes are kept as they are called.
 */
final class CipherState {
    // ProGuard-style short names: BitsliceRound, BitsliceTransform, BlockProcessor
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f, g, h,
        i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL,
        aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak,
        al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ,
        bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi,
        bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, cG, cH,
        cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct,
        cu, cv, cw, cx, cy, cz;
    // reg names: BitslicedPermutation
    int regA, regB, regC, regD, regF, regG, regH, regI, regJ, regK, regL, regM, regN, regO, regP, regQ, regS,
        regT, regV, regW, regX, regY, rega, regb, regc, regd, rege, regf, regg, regh, regi, regj, regk, regl,
        regn, rego, regp, regq, regr, regs, regt, regu, regv, regw, regx, regy, regz, regaA, regaB, regaC,
        regaD, regaE, regaG, regaH, regaI, regaJ, regaK, regaL, regaN, regaO, regaP, regaQ, regaR, regaS,
        regaT, regaU, regaV, regaW, regaX, regaY, regaZ, regaa, regab, regac, regae, regaf, regag, regah,
        regai, regaj, regak, regal, regam, regan, regao, regap, regaq, regar, regas, regat, regau, regav,
        regaw, regax, regay, regaz, regbA, regbB, regbC, regbD, regbE, regbF, regbG, regbH, regbI, regbJ,
        regbK, regbL, regbM, regbN, regbO, regbP, regbQ, regbR, regbT, regbU, regbV, regbW, regbX, regbY,
        regbZ, regba, regbb, regbc, regbd, regbe, regbg, regbh, regbi, regbj, regbk, regbl, regbm, regbn,
        regbo, regbp, regbq, regbr, regbs, regbt, regbu, regbv, regbw, regbx, regby, regbz, regcb, regcc,
        regcd, regce, regcf, regcg, regch, regci;
    // slice names: BitsliceTransform2
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11,
        slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice22, slice23,
        slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34, slice35,
        slice36, slice37, slice38, slice39, slice40, slice41, slice43, slice45, slice46, slice47, slice48,
        slice49, slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59,
        slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70,
        slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81,
        slice82, slice85, slice86, slice87, slice88, slice89, slice91, slice92, slice93, slice94, slice95,
        slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105,
        slice106, slice107, slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116,
        slice118, slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127,
        slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137,
        slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147,
        slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice157, slice158, slice159,
        slice160, slice161, slice162, slice163, slice164;
}
