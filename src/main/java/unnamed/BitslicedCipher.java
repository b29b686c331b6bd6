/*
 * Applies one fixed, branch-free run of AND, OR, NOT and XOR assignments to the fields of a single
 * shared state object, so every bit position of those fields is updated independently of its
 * neighbours. The object is bound once at construction, and each call to transform rewrites it in
 * place. Input and output travel only through those fields. Many fields hold values that last
 * across the pass and also act as temporaries that are overwritten and reread within it, so the
 * statement order is the computation itself and any reordering changes the result. Repeated calls
 * compound, because each pass starts from whatever the previous one left.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Bitsliced mixing step that operates directly on the fields of a shared state object.
 */
public final class BitslicedCipher implements BlockTransform {

    /**
     * The only link between this transform and its data. It is final, so an instance always mixes
     * the same object, and its package visibility lets other classes here read the fields a pass
     * leaves behind.
     */
    final f state;

    /**
     * Stores the reference as given, so every change transform makes is visible to any other
     * holder of the same object.
     */
    private BitslicedCipher(f state) {
        this.state = state;
    }

    /**
     * Public way to build the transform; the state reference it passes on is the one every later
     * transform call reads and rewrites.
     */
    public BitslicedCipher(f state, AccessTag tag) {
        this(state);
    }

    /**
     * Runs one mixing pass over the state fields; the byte arrays are not read or written.
     */
    @Override
    public void transform(byte[] input, byte[] output) {
        // Two XORs fold bq and z into ce before ce is mixed into bS, so a bit of ce flips where an
        // odd number of those inputs are set; ce=0110, bq=0011, z=0001 gives 0101 then 0100.
        state.ce ^= state.bq;
        state.ce ^= state.z;
        state.bS ^= state.ce;
        // br is masked by z and then combined with the current bU. This must come before bU is
        // replaced on the next line, otherwise the new value would be folded in instead.
        state.br &= state.z;
        state.br ^= state.bU;
        // From here bU, ce and bq act as temporaries built from b, ad and N; their previous
        // contents were already consumed by the lines above.
        state.bU = state.b ^ state.ad;
        state.ce = state.bU ^ state.N;
        // An OR followed by an XOR with the same operand leaves only the bits of N absent from bU,
        // i.e. N & ~bU; for N=1100 and bU=1010 the OR gives 1110 and the XOR gives 0100.
        state.bq = state.N | state.bU;
        state.bq ^= state.bU;
        state.av ^= state.bq;
        // bq is recomputed because the two lines before it changed bq; the fresh N | bU is needed
        // here before al masks it.
        state.bq = state.N | state.bU;
        state.bq &= ~state.al;
        state.bq ^= state.bZ;
        state.bP ^= state.bq;
        state.bq = state.b & ~state.N;
        state.bq ^= state.ad;
        state.bq |= state.al;
        state.bq ^= state.bI;
        state.bq |= state.V;
        // Folds av into bq before the next line discards the old av, so this XOR must stay ahead
        // of that reassignment.
        state.bq ^= state.av;
        state.av = state.b ^ state.r;
        state.av &= state.z;
        state.av ^= state.bR;
        // Keeps only the bits of al that are clear in the intermediate av; al=1110 and av=0110
        // give 1000.
        state.av = state.al & ~state.av;
        state.av ^= state.br;
        state.aV ^= state.av;
        // A takes in the freshly updated aV, and only after that are aV and av rebuilt from the
        // new A and Q; swapping these steps would mix in the stale A.
        state.A ^= state.aV;
        state.aV = state.A & ~state.Q;
        state.av = state.Q | state.A;
        // bR holds the bits shared by ad and b and is read in several masked forms (with al, ~N
        // and N) before it is overwritten much further down.
        state.bR = state.ad & state.b;
        state.bI = state.bR & state.al;
        state.bI ^= state.bL;
        state.bI &= ~state.V;
        state.bF ^= state.bR;
        state.as ^= state.bF;
        state.as |= state.V;
        state.bF = state.bR & ~state.N;
        state.bF ^= state.bU;
        state.bF |= state.al;
        state.bF ^= state.ce;
        // aH is updated, widened by F and XORed into ag; the new ag then feeds aH and au on the
        // next lines, so ag must be final before they are computed.
        state.aH ^= state.bF;
        state.aH |= state.F;
        state.aH ^= state.au;
        state.ag ^= state.aH;
        state.aH = state.Q & ~state.ag;
        state.au = state.A & ~state.ag;
        state.bF = state.N | state.bR;
        state.bF ^= state.aN;
        // Because a value XORed with itself cancels, (bR & ~N) ^ bR leaves bR & N; for bR=1101 and
        // N=0110 the mask gives 1001 and the XOR gives 0100.
        state.aN = state.bR & ~state.N;
        state.aN ^= state.bR;
        state.bU = state.aN & ~state.al;
        state.bU ^= state.aL;
        state.bI ^= state.bU;
        state.bI |= state.F;
        state.bI ^= state.bq;
        // ai is updated here, and the whole block that follows combines this new ai with g, M and
        // o.
        state.ai ^= state.bI;
        state.bI = state.g & state.ai;
        state.bq = state.g & ~state.ai;
        state.bq &= state.o;
        state.bq ^= state.ai;
        state.bh ^= state.ai;
        // aL and bU both receive g & (ai & ~M). aL keeps that value while bU is then extended with
        // ai and o, so the two copies diverge afterward.
        state.bU = state.ai & ~state.M;
        state.aL = state.g & state.bU;
        state.bU = state.g & state.bU;
        state.bU ^= state.ai;
        state.cf ^= state.bU;
        state.bU &= ~state.o;
        state.bU ^= state.ai;
        // bL starts as M & ~ai, the mirror of the mask used for bU above; bZ and bL then branch
        // from it, and bL is finally XORed with bh.
        state.bL = state.M & ~state.ai;
        state.bZ = state.g & state.bL;
        state.bZ ^= state.bL;
        state.bZ &= ~state.o;
        state.bL = state.g & state.bL;
        state.bL = state.o & ~state.bL;
        state.bL ^= state.bh;
        // bh is reused as a temporary here: first as M | ai, read by bc, bI and bC, and a few
        // steps later as M & ai.
        state.bh = state.M | state.ai;
        state.bc = state.g & ~state.bh;
        state.bI ^= state.bh;
        state.bI = state.o & ~state.bI;
        state.bC = state.bh & ~state.ai;
        state.bC = state.g & ~state.bC;
        state.bC ^= state.bh;
        state.bh = state.M & state.ai;
        state.aT = state.bh ^ state.g;
        state.aT |= state.o;
        // be = ai & ~bh with bh = M & ai reduces to ai & ~M; for ai=1011 and M=0110, bh=0010 and
        // be=1001.
        state.be = state.ai & ~state.bh;
        state.bg = state.g & ~state.be;
        state.ao = state.bg & state.o;
        state.bg |= state.o;
        state.bg ^= state.cd;
        state.be = state.g & ~state.be;
        state.be ^= state.bh;
        state.aT ^= state.be;
        state.aO ^= state.bh;
        state.aO &= state.o;
        state.aO ^= state.cd;
        // cd is overwritten with M ^ ai only after its earlier value has been folded into bg and
        // aO.
        state.cd = state.M ^ state.ai;
        state.bG = state.g & ~state.cd;
        state.bG ^= state.bh;
        state.bI ^= state.bG;
        state.cd ^= state.g;
        state.ao ^= state.cd;
        // cb collects aN, V, bf and F, is XORed with bP, and is then added into k.
        state.cb ^= state.aN;
        state.cb |= state.V;
        state.cb ^= state.bf;
        state.cb &= ~state.F;
        state.cb ^= state.bP;
        state.k ^= state.cb;
        // Since bR still holds ad & b at this point, ad & ~bR equals ad & ~b; N is then ORed in.
        state.bR = state.ad & ~state.bR;
        state.bR |= state.N;
        state.bR ^= state.bY;
        state.bY = state.al & ~state.bR;
        state.bY ^= state.ce;
        state.am ^= state.bY;
        state.bR &= ~state.al;
        state.bR ^= state.bF;
        state.as ^= state.bR;
        state.as &= ~state.F;
        state.as ^= state.am;
        state.i ^= state.as;
        // After i changes, eight slots capture combinations of i and G. Several start out
        // identical (i & G in am, bY and cb; i & ~G in as and bP) because each copy is later
        // changed along a different path.
        state.as = state.i & ~state.G;
        state.am = state.i & state.G;
        state.bR = state.am & ~state.y;
        state.bF = state.am & ~state.y;
        state.bY = state.i & state.G;
        // (i & ~G) ^ G equals i | G because the two operands share no bits; i=1100 and G=1010 give
        // 0100 ^ 1010 = 1110.
        state.ce = state.i & ~state.G;
        state.ce ^= state.G;
        state.cb = state.i & state.G;
        state.bP = state.i & ~state.G;
        // bf = j & ~b is read twice, here through bw and later through ap, before it is replaced
        // by a combination of r and b.
        state.bf = state.j & ~state.b;
        state.bw ^= state.bf;
        state.bw &= ~state.al;
        state.bw ^= state.br;
        state.bV ^= state.bw;
        // E changes here, and the long run that follows rebuilds many slots from a, ac and E, so
        // all of them see the updated E.
        state.E ^= state.bV;
        state.aL |= state.E;
        state.aL ^= state.bq;
        state.bC |= state.E;
        state.bC ^= state.be;
        state.bZ |= state.E;
        state.bZ ^= state.aT;
        state.bN ^= state.E;
        // aT = a | E and be = aT & ~E together reduce to a & ~E; for a=1010 and E=0110, aT=1110
        // and be=1000.
        state.aT = state.a | state.E;
        state.be = state.aT & ~state.E;
        state.bq = state.ac & ~state.be;
        state.bq ^= state.a;
        state.bV = state.ac & ~state.aT;
        state.bV ^= state.aT;
        state.bw = state.ac & ~state.aT;
        // br = a & E. cd and bG both copy ac & br; bG is XORed with E at once, while cd keeps its
        // value until ak masks it much later.
        state.br = state.a & state.E;
        state.aN = state.ac & state.br;
        state.aN ^= state.a;
        state.cd = state.ac & state.br;
        state.bG = state.ac & state.br;
        state.bG ^= state.E;
        // aD = a & ~E feeds six derived slots and is narrowed by ac only after all of them have
        // read it, so those readers see the unmasked value.
        state.aD = state.a & ~state.E;
        state.bw ^= state.aD;
        state.bp = state.ac & state.aD;
        state.az = state.aD ^ state.ac;
        state.aJ = state.ac & state.aD;
        state.aJ ^= state.E;
        state.aS = state.ac & state.aD;
        state.ch = state.ac & state.aD;
        state.ch ^= state.br;
        state.aD = state.ac & state.aD;
        state.bh &= ~state.E;
        state.bh ^= state.bc;
        state.bc = state.ac & state.E;
        state.bc ^= state.br;
        // ci holds E & ~a, the mirror of aD; it is folded into bp first and only then narrowed by
        // ac for later use.
        state.ci = state.E & ~state.a;
        state.bp ^= state.ci;
        state.ci = state.ac & state.ci;
        state.bI |= state.E;
        state.bI ^= state.bL;
        state.bL = state.ac & state.E;
        state.bL ^= state.a;
        state.cf &= ~state.E;
        state.cf ^= state.aO;
        state.bg &= ~state.E;
        state.bg ^= state.ao;
        // ao now holds a ^ E. aO, ci and aS read it before ao itself is narrowed by ac and XORed
        // with a.
        state.ao = state.a ^ state.E;
        state.aO = state.ac & ~state.ao;
        state.ci = state.ao ^ state.ci;
        state.aS = state.ao ^ state.aS;
        state.ao = state.ac & ~state.ao;
        state.ao ^= state.a;
        state.bU &= ~state.E;
        state.bU ^= state.aF;
        // ap is refreshed from bf and pushed through bs into aR; H masks the result, n is XORed
        // in, and it lands in O.
        state.ap = state.bf ^ state.ap;
        state.bs ^= state.ap;
        state.aR ^= state.bs;
        state.aR = state.H & ~state.aR;
        state.aR = state.n ^ state.aR;
        state.O ^= state.aR;
        // aR and n both receive y & ~O, and bs and ap both receive O | y; each pair diverges in
        // later steps.
        state.aR = state.y & ~state.O;
        state.n = state.y & ~state.O;
        state.bs = state.O | state.y;
        state.ap = state.O | state.y;
        // (r | b) ^ b leaves r & ~b; with r=0101 and b=0011 the OR is 0111 and the XOR is 0100.
        state.bf = state.r | state.b;
        state.bf ^= state.b;
        state.bf &= state.z;
        state.bf ^= state.ca;
        state.aM ^= state.bf;
        state.aM = state.H & ~state.aM;
        state.aM = state.bS ^ state.aM;
        state.m ^= state.aM;
        // L is derived from ba, aC, ae and bu. The block that follows filters many slots with L,
        // so L must be settled first.
        state.ba &= ~state.c;
        state.ba ^= state.bJ;
        state.aC ^= state.ba;
        state.aC |= state.ae;
        state.aC ^= state.bu;
        state.L ^= state.aC;
        // Each slot in this run is filtered by L, either as x & L or as L & ~x, then XORed with a
        // partner slot and sometimes widened by aj or bA.
        state.aq &= state.L;
        state.aq ^= state.s;
        state.aq |= state.aj;
        state.s = state.L & state.ax;
        state.s ^= state.an;
        state.s |= state.bA;
        state.bK &= state.L;
        state.bK ^= state.aQ;
        state.aA = state.L & ~state.aA;
        state.aA ^= state.by;
        state.aw &= state.L;
        state.aw ^= state.ay;
        state.aw |= state.aj;
        state.ay = state.L & ~state.bo;
        state.ay ^= state.aB;
        state.s ^= state.ay;
        state.ax &= state.L;
        state.ax ^= state.bO;
        state.ax |= state.bA;
        state.bv &= state.L;
        state.bv ^= state.at;
        state.bv &= ~state.aj;
        state.aG = state.L & ~state.aG;
        state.aG ^= state.ar;
        state.aq ^= state.aG;
        // q is rebuilt from aq, and aq immediately becomes G & q; the old aq is gone after this
        // line, so the order matters.
        state.q = state.aq ^ state.q;
        state.aq = state.G & state.q;
        state.cb ^= state.aq;
        state.cb |= state.y;
        state.aG = state.G & ~state.aq;
        state.aG = state.i & ~state.aG;
        state.aG ^= state.aq;
        // at first yields bO as (i & q) & ~y and is only then widened by y for later use.
        state.ar = state.i & state.aq;
        state.at = state.i & state.q;
        state.bO = state.at & ~state.y;
        state.bO ^= state.ce;
        state.at |= state.y;
        state.ay = state.G & ~state.q;
        state.ay ^= state.i;
        state.bF ^= state.ay;
        state.bF &= ~state.a;
        state.aB = state.q & ~state.G;
        state.by = state.i & state.aB;
        state.by ^= state.aq;
        state.by |= state.y;
        state.by ^= state.aG;
        state.bY ^= state.aB;
        state.aG = state.bY & ~state.y;
        state.aG ^= state.as;
        state.aG &= ~state.a;
        state.aG ^= state.bO;
        state.bY = state.y & ~state.bY;
        state.bY ^= state.as;
        state.bY |= state.a;
        state.bO = state.aB & ~state.a;
        state.aB |= state.y;
        // aq is reused as q | G. aQ is first aq ^ i, which is folded into cb, and is then replaced
        // by aq & ~G, which equals q & ~G.
        state.aq = state.q | state.G;
        state.aQ = state.aq ^ state.i;
        state.cb ^= state.aQ;
        state.aQ = state.aq & ~state.G;
        state.bP ^= state.aQ;
        state.an = state.bP | state.y;
        state.an ^= state.am;
        state.an &= ~state.a;
        state.bP |= state.y;
        state.bP ^= state.ay;
        state.bY ^= state.bP;
        // (i & ~aq) ^ aq equals i | aq because the two parts are disjoint; y then keeps only the
        // bits outside that union.
        state.bP = state.i & ~state.aq;
        state.bP ^= state.aq;
        state.bP = state.y & ~state.bP;
        state.bP ^= state.ce;
        state.bO ^= state.bP;
        // bP becomes q ^ G and is XORed into at, bR and ar; each of these must already hold its
        // earlier value when that happens.
        state.bP = state.q ^ state.G;
        state.ce = state.i & state.bP;
        state.ce ^= state.aQ;
        state.aB ^= state.ce;
        state.aB &= ~state.a;
        state.aB ^= state.by;
        state.at ^= state.bP;
        state.bF ^= state.at;
        state.bR ^= state.bP;
        state.bR |= state.a;
        state.bR ^= state.cb;
        state.ar ^= state.bP;
        state.ar &= state.y;
        state.ar ^= state.as;
        state.an ^= state.ar;
        // L is used again to filter bl, bo, bd and bn; their results travel through w into D, H, Z
        // and ad.
        state.bl = state.L & state.bl;
        state.bl ^= state.bB;
        state.ax ^= state.bl;
        state.bo = state.L & ~state.bo;
        state.bo ^= state.bD;
        state.bo |= state.bA;
        state.bd = state.L & ~state.bd;
        state.bd ^= state.bk;
        state.bd &= ~state.aj;
        state.bd ^= state.aA;
        state.w ^= state.bd;
        // With the new w, three pairs of lines update D, H and Z, and a fourth updates ad. Each
        // reads values prepared much earlier, so those slots must not be reused before this point.
        state.bh = state.w & ~state.bh;
        state.bh ^= state.bg;
        state.D ^= state.bh;
        state.aL &= state.w;
        state.aL ^= state.bU;
        state.H ^= state.aL;
        state.bC = state.w & ~state.bC;
        state.bC ^= state.bI;
        state.Z ^= state.bC;
        state.cf = state.w & ~state.cf;
        state.cf ^= state.bZ;
        state.ad ^= state.cf;
        state.bn = state.L & ~state.bn;
        state.bn ^= state.bM;
        state.bo ^= state.bn;
        state.bn = state.ah & state.bo;
        state.bn ^= state.ax;
        // ak is updated from bn. The long block after it masks nearly every slot with ak or ~ak
        // and gates results with M and U, so ak must be final here.
        state.ak ^= state.bn;
        state.bn = state.ch & ~state.ak;
        state.bn ^= state.ao;
        state.bn = state.M & ~state.bn;
        state.ao = state.bq & ~state.ak;
        state.ao ^= state.bG;
        state.aT &= ~state.ak;
        state.aT ^= state.aN;
        state.aT = state.M & ~state.aT;
        state.aJ &= ~state.ak;
        state.aJ ^= state.bq;
        state.aN = state.ak & ~state.bp;
        state.aN ^= state.br;
        state.bV &= ~state.ak;
        state.bV ^= state.E;
        state.aT ^= state.bV;
        state.aT |= state.U;
        state.bV = state.bq & ~state.ak;
        state.bV ^= state.ch;
        state.bV &= state.M;
        state.bL |= state.ak;
        state.bL ^= state.az;
        state.bV ^= state.bL;
        state.aT ^= state.bV;
        state.l ^= state.aT;
        state.an &= ~state.ak;
        state.an ^= state.bY;
        state.F ^= state.an;
        // The F/ad pair is split into slots: an = F | ad, aT = az = F & ~ad, bV = F & ad, bL = bM
        // = ad & ~F, bG = F ^ ad; for F=1100 and ad=1010 these are 1110, 0100, 1000, 0010 and
        // 0110.
        state.an = state.F | state.ad;
        state.aT = state.an & ~state.ad;
        state.bV = state.ad & state.F;
        state.bL = state.ad & ~state.bV;
        state.az = state.F & ~state.ad;
        state.bG = state.F ^ state.ad;
        state.bM = state.ad & ~state.F;
        state.aS &= ~state.ak;
        state.aS ^= state.be;
        state.be = state.ak | state.ci;
        state.be ^= state.bw;
        state.be = state.M & ~state.be;
        state.be ^= state.aJ;
        state.aG |= state.ak;
        state.aG ^= state.bF;
        state.aG ^= state.bA;
        state.bF = state.ak & ~state.a;
        state.bF ^= state.ch;
        state.bF &= state.M;
        state.bF ^= state.aN;
        state.bF |= state.U;
        state.bF ^= state.be;
        // j is rewritten from bF; the earlier read of j that built bf had to happen before this
        // line.
        state.j = state.bF ^ state.j;
        state.cd &= ~state.ak;
        state.cd ^= state.aD;
        state.cd = state.M & ~state.cd;
        state.cd ^= state.ao;
        state.bc |= state.ak;
        state.bc ^= state.bp;
        state.bn = state.bc ^ state.bn;
        state.aB = state.ak & ~state.aB;
        state.aB ^= state.bY;
        state.B ^= state.aB;
        state.aB = state.a & ~state.ak;
        state.aB ^= state.bN;
        state.aB = state.M & ~state.aB;
        state.bO &= ~state.ak;
        state.bO ^= state.bR;
        // P is finalized, then seven slots take H & P or H & ~P; bc is (H & ~P) ^ P, which is H |
        // P because the parts are disjoint.
        state.P ^= state.bO;
        state.bO = state.H & state.P;
        state.bR = state.H & state.P;
        state.bN = state.H & ~state.P;
        state.bY = state.H & state.P;
        state.bc = state.H & ~state.P;
        state.bc ^= state.P;
        state.bp = state.H & state.P;
        state.ao = state.H & state.P;
        state.bq |= state.ak;
        state.bq ^= state.aO;
        state.aB ^= state.bq;
        state.aB &= ~state.U;
        state.aB ^= state.cd;
        // aj is updated, and aB, whose value is now used up, is reused to hold aj ^ F until x
        // masks it.
        state.aj ^= state.aB;
        state.aB = state.aj ^ state.F;
        state.br |= state.ak;
        state.br ^= state.ci;
        state.br = state.M & ~state.br;
        state.br ^= state.aS;
        state.br |= state.U;
        state.br ^= state.bn;
        state.br ^= state.ah;
        state.bo |= state.ah;
        state.bo ^= state.ax;
        state.aa ^= state.bo;
        // This stretch combines aa with C, K, S, g and ai; bo starts as (K & ~(C | aa)) ^ aa.
        state.bo = state.C | state.aa;
        state.bo = state.K & ~state.bo;
        state.bo ^= state.aa;
        // ax = aa & ~C, so aa & ~ax equals aa & C; for aa=1100 and C=1010, ax=0100 and bn=1000.
        state.ax = state.aa & ~state.C;
        state.bn = state.aa & ~state.ax;
        state.aS = state.S | state.bn;
        state.ci = state.K & state.ax;
        state.ci ^= state.ax;
        state.bW ^= state.ax;
        state.bW &= ~state.S;
        state.bW ^= state.bt;
        state.bW &= state.g;
        state.cd = state.K & state.ax;
        state.bz ^= state.ax;
        state.bW ^= state.bz;
        state.bW &= ~state.ai;
        state.bz = state.K & ~state.aa;
        state.aY ^= state.aa;
        state.aY &= ~state.S;
        state.aY ^= state.aa;
        state.aY &= state.g;
        state.aY ^= state.bo;
        state.aY |= state.ai;
        state.bo = state.aa & ~state.S;
        state.bo ^= state.ci;
        state.bo &= state.g;
        state.bo ^= state.bi;
        state.bo |= state.ai;
        // bi temporarily holds C & ~aa and feeds bq, cd and aO before being turned into a g-masked
        // value.
        state.bi = state.C & ~state.aa;
        state.bq = state.K & ~state.bi;
        state.bq ^= state.aa;
        state.bq |= state.S;
        state.bq ^= state.cd;
        state.bq &= state.g;
        state.cd = state.K & ~state.bi;
        state.cd &= ~state.S;
        state.aO = state.bi & ~state.S;
        state.bi = state.K & state.bi;
        state.bi = state.C ^ state.bi;
        state.bi &= state.S;
        state.bi = state.g & ~state.bi;
        state.aD = state.C & state.aa;
        state.bF = state.K & state.aD;
        state.bF ^= state.aa;
        state.bF &= ~state.S;
        state.bF ^= state.ci;
        state.bF = state.g & ~state.bF;
        state.aD = state.aD ^ state.K;
        state.aD &= state.S;
        state.aD ^= state.bt;
        state.aD &= state.g;
        // bt holds C ^ aa; later, K & ~bt and K & bt give the bits of K outside and inside that
        // difference.
        state.bt = state.C ^ state.aa;
        state.ci = state.K & ~state.bt;
        state.ci = state.bn ^ state.ci;
        state.aS ^= state.ci;
        state.aD = state.aS ^ state.aD;
        state.aS = state.bt ^ state.K;
        state.ci = state.aS ^ state.S;
        state.bi = state.ci ^ state.bi;
        state.aY = state.bi ^ state.aY;
        // d is updated through the chain aS, ci, bi, aY; bc and aY then read the new d.
        state.d = state.aY ^ state.d;
        state.bc &= ~state.d;
        state.aY = state.d & state.H;
        state.bz ^= state.bt;
        state.cd ^= state.bz;
        state.bF ^= state.cd;
        state.bo ^= state.bF;
        // After f is updated, six slots split f against Z: bo = f ^ Z, bF = f | Z, cd = bz = f &
        // ~Z, bi = f & Z, ci = Z & ~f; for f=1100 and Z=1010 these are 0110, 1110, 0100, 1000 and
        // 0010.
        state.f = state.bo ^ state.f;
        state.bo = state.f ^ state.Z;
        state.bF = state.f | state.Z;
        state.cd = state.bF & ~state.Z;
        state.bz = state.f & ~state.Z;
        state.bi = state.Z & state.f;
        state.ci = state.Z & ~state.bi;
        state.bn = state.K & state.bt;
        state.bn ^= state.ax;
        state.aO ^= state.bn;
        state.bn = state.g & state.aO;
        state.bn ^= state.aO;
        state.bn |= state.ai;
        state.bn ^= state.aD;
        // x is updated and immediately clears bits of aB, which has held aj ^ F since it was last
        // set.
        state.x ^= state.bn;
        state.aB &= ~state.x;
        state.bn = state.K & ~state.bt;
        state.bn ^= state.bt;
        state.bn |= state.S;
        state.bn ^= state.aS;
        state.bq ^= state.bn;
        state.bW ^= state.bq;
        // r was read near the start of the pass (b ^ r and r | b) and is overwritten only now;
        // moving this line up would change those reads.
        state.r ^= state.bW;
        state.bx = state.L & ~state.bx;
        state.bx ^= state.aE;
        state.bv ^= state.bx;
        // e is updated, and the block that follows splits it against A, Q, ag and m; bX = A & e
        // and bv = e & ~bX, which equals e & ~A.
        state.e ^= state.bv;
        state.bT |= state.e;
        state.bT ^= state.bX;
        state.bT = state.m & ~state.bT;
        state.bX = state.A & state.e;
        state.bv = state.e & ~state.bX;
        state.bx = state.Q | state.bv;
        state.bx ^= state.bX;
        state.aE = state.ag | state.bx;
        state.bW = state.ag | state.bv;
        state.av ^= state.bv;
        state.bv ^= state.Q;
        state.bq = state.Q | state.bX;
        state.bq ^= state.e;
        state.aV ^= state.bX;
        state.aV |= state.ag;
        state.aV ^= state.bq;
        state.bq = state.Q | state.bX;
        state.bq ^= state.bX;
        state.bq |= state.ag;
        state.bn = state.Q | state.bX;
        state.aS = state.aX & state.e;
        state.aS ^= state.cc;
        state.aS = state.m & ~state.aS;
        state.bt = state.e & ~state.Q;
        state.aD = state.ag | state.bt;
        state.aD ^= state.bv;
        state.aX &= ~state.e;
        state.aX ^= state.bH;
        state.bT ^= state.aX;
        state.cc |= state.e;
        state.cc ^= state.bm;
        state.bm = state.A & ~state.e;
        state.aZ |= state.e;
        state.aZ ^= state.bQ;
        state.aS ^= state.aZ;
        state.bE &= state.e;
        state.bE ^= state.bH;
        // bH = A ^ e is read by bn, aZ, aX and aW before bH is reassigned from bX further down.
        state.bH = state.A ^ state.e;
        state.bn ^= state.bH;
        state.bn &= ~state.ag;
        state.aZ = state.bH & ~state.Q;
        state.aX = state.Q | state.bH;
        state.aX ^= state.bm;
        state.au ^= state.aX;
        state.aX = state.bH & ~state.Q;
        state.aX ^= state.A;
        state.aU &= ~state.e;
        state.aU ^= state.bQ;
        state.aU &= state.m;
        state.aU ^= state.cc;
        state.cc = state.ag & ~state.aU;
        state.cc ^= state.bT;
        state.al ^= state.cc;
        state.aU &= ~state.ag;
        state.aU ^= state.bT;
        state.ab ^= state.aU;
        // ab and D are split into slots: aU = bT = ab | D, cc = (ab | D) ^ D = ab & ~D, bQ = ab ^
        // D; for ab=1100 and D=1010 these are 1110, 0100 and 0110.
        state.aU = state.ab | state.D;
        state.bT = state.ab | state.D;
        state.cc = state.ab | state.D;
        state.cc ^= state.D;
        state.bQ = state.D ^ state.ab;
        state.aW &= ~state.e;
        state.aW ^= state.cg;
        state.aW &= state.m;
        state.aW ^= state.bE;
        state.bE = state.ag | state.aW;
        state.bE ^= state.aS;
        state.J ^= state.bE;
        // J and d are split: bE = d & ~J, cg = d & ~bE = d & J, bm = J & d, bv = J & ~d, aO = d |
        // bv = J | d; for J=1100 and d=1010, bE=0010, cg=1000, bv=0100 and aO=1110.
        state.bE = state.d & ~state.J;
        state.cg = state.d & ~state.bE;
        state.bm = state.J & state.d;
        state.bv = state.J & ~state.d;
        state.aO = state.d | state.bv;
        // ax and be both take bv & l, and aJ and bw both take l & ~(J | d), so each pair begins
        // equal.
        state.ax = state.bv & state.l;
        state.be = state.bv & state.l;
        state.aN = state.J ^ state.d;
        state.ch = state.J | state.d;
        state.aJ = state.l & ~state.ch;
        state.bw = state.l & ~state.ch;
        state.cf = state.ch & state.l;
        state.aW &= state.ag;
        state.aW ^= state.aS;
        state.X ^= state.aW;
        state.aW = state.e & ~state.Q;
        state.aW ^= state.bH;
        state.bq ^= state.aW;
        state.aW = state.e & ~state.A;
        state.aS = state.aW & ~state.Q;
        state.aS ^= state.bX;
        state.bZ = state.aW & ~state.Q;
        state.bZ ^= state.aW;
        state.bn ^= state.bZ;
        state.aW &= ~state.Q;
        state.aW ^= state.bH;
        state.aE ^= state.aW;
        state.aW = state.e & ~state.Q;
        state.aW ^= state.bX;
        state.aW &= ~state.ag;
        // bX is reassigned to e | A; its old value A & e has already been consumed by aS, aW and
        // the other slots above.
        state.bX = state.e | state.A;
        state.aW ^= state.bX;
        state.bH = state.bX & ~state.Q;
        state.bH ^= state.bX;
        state.bH &= state.ag;
        state.bH ^= state.bt;
        state.bt = state.Q | state.bX;
        state.bt ^= state.bX;
        state.bZ = state.ag | state.bt;
        state.bZ ^= state.bx;
        state.bW ^= state.bt;
        state.bx = state.bt & state.ag;
        state.bC = state.bX & ~state.e;
        state.aH ^= state.bC;
        state.bx ^= state.bC;
        state.bC = state.ag | state.bC;
        state.bC ^= state.bt;
        state.aZ ^= state.bX;
        state.aZ = state.ag | state.aZ;
        state.aZ = state.av ^ state.aZ;
        // c is updated, and the following run builds many slots from c together with y, O and G.
        state.aP = state.L & ~state.aP;
        state.aP ^= state.aK;
        state.aw ^= state.aP;
        state.c ^= state.aw;
        state.aw = state.A & ~state.c;
        state.aw = state.c ^ state.aw;
        state.aP = state.c & ~state.O;
        state.aK = state.c ^ state.O;
        // av = c & ~y, and bX = av & ~O is therefore c & ~y & ~O.
        state.av = state.c & ~state.y;
        state.bX = state.av & ~state.O;
        state.bs = state.av ^ state.bs;
        state.bs = state.G & ~state.bs;
        state.av = state.c & ~state.k;
        state.bt = state.O | state.c;
        state.bI = state.y & state.c;
        state.aL = state.bI & ~state.O;
        state.bX = state.bI ^ state.bX;
        state.bX |= state.G;
        state.bt = state.bI ^ state.bt;
        state.bt ^= state.G;
        state.bU = state.c & ~state.bI;
        state.bh = state.O | state.bU;
        state.bg = state.bh & ~state.G;
        state.bh |= state.G;
        state.aP ^= state.bU;
        state.bd = state.bI & ~state.G;
        state.aA = state.c & ~state.G;
        state.bk = state.y & ~state.c;
        state.bl = state.bk & ~state.O;
        state.bB = state.bk & ~state.O;
        state.bB ^= state.c;
        state.bB &= state.G;
        state.bB ^= state.bU;
        state.aR = state.bk ^ state.aR;
        state.aR &= ~state.G;
        // bk is stepped through y | c, then O | bk, then a G-widened form; each value is consumed
        // by bl, bs or bd before the next overwrite.
        state.bk = state.y | state.c;
        state.bl = state.bk ^ state.bl;
        state.aA ^= state.bl;
        state.bl = state.O | state.bk;
        state.bl ^= state.bI;
        state.bl |= state.G;
        state.bl ^= state.bk;
        state.bk = state.O | state.bk;
        state.bs ^= state.bk;
        state.bd ^= state.bk;
        state.bk |= state.G;
        state.bI = state.c & ~state.O;
        state.ar = state.bI & ~state.G;
        state.ar ^= state.aK;
        state.aK = state.y ^ state.c;
        state.as = state.O | state.aK;
        state.as |= state.G;
        state.bP = state.O | state.aK;
        state.bP ^= state.c;
        state.as ^= state.bP;
        state.n = state.aK ^ state.n;
        state.bk ^= state.n;
        state.n = state.aK & ~state.O;
        state.n &= state.G;
        state.n ^= state.bI;
        state.ap ^= state.aK;
        state.aR ^= state.ap;
        state.aL ^= state.aK;
        state.bX ^= state.aL;
        state.aK ^= state.O;
        state.bg ^= state.aK;
        state.bj &= ~state.L;
        state.bj ^= state.bD;
        state.bA = state.bj & ~state.bA;
        state.bA ^= state.bK;
        state.bK = state.ah & state.bA;
        state.bK ^= state.s;
        state.I = state.bK ^ state.I;
        state.aZ |= state.I;
        state.aZ ^= state.aH;
        state.bC &= ~state.I;
        state.bC ^= state.bx;
        state.bC = state.Y & ~state.bC;
        state.bx = state.A & state.I;
        state.aH = state.bx & ~state.k;
        // bK = I | c, and bD = bK & ~c equals I & ~c; aK, aL and bD all start as A & ~bD.
        state.bK = state.I | state.c;
        state.bj = state.bK | state.k;
        state.bD = state.bK & ~state.c;
        state.aK = state.A & ~state.bD;
        state.aL = state.A & ~state.bD;
        state.bD = state.A & ~state.bD;
        state.bD ^= state.c;
        state.bD &= ~state.k;
        state.ap = state.A & ~state.bK;
        state.ap |= state.k;
        state.bI = state.c & state.I;
        state.aL ^= state.bI;
        state.bP = state.aL & ~state.k;
        state.cb = state.c & ~state.bI;
        state.at = state.A & state.bI;
        state.at ^= state.bI;
        state.bj ^= state.at;
        state.bW &= ~state.I;
        state.bW ^= state.aD;
        state.bW = state.Y & ~state.bW;
        state.bW ^= state.aZ;
        // V is updated from bW, and bW is reused at once as V & an.
        state.V ^= state.bW;
        state.bW = state.V & state.an;
        state.aX &= ~state.I;
        state.aX ^= state.bH;
        state.aX = state.Y & ~state.aX;
        state.bH = state.I & ~state.c;
        state.aZ = state.A & state.bH;
        state.aZ ^= state.bI;
        state.aH ^= state.aZ;
        state.aH &= state.aI;
        state.aH ^= state.bj;
        state.aH &= ~state.bb;
        state.aZ &= state.aI;
        state.bj = state.A & state.bH;
        state.bj ^= state.bK;
        state.bj |= state.k;
        state.bj ^= state.aw;
        state.bj = state.aI & ~state.bj;
        state.aS = state.I | state.aS;
        state.aS ^= state.bq;
        state.aX ^= state.aS;
        // v is updated; aS and aX both take D & ~(f ^ v), and bq = (v & ~f) ^ f equals v | f; for
        // f=0011 and v=0101, f ^ v=0110 and bq=0111.
        state.v ^= state.aX;
        state.aX = state.f ^ state.v;
        state.aS = state.D & ~state.aX;
        state.aX = state.D & ~state.aX;
        state.bq = state.v & ~state.f;
        state.bq ^= state.f;
        state.aw = state.A & ~state.I;
        state.aw ^= state.bI;
        state.bP ^= state.aw;
        state.bP = state.aI & ~state.bP;
        state.aw = state.A & ~state.I;
        state.aw ^= state.c;
        state.aw &= ~state.k;
        state.aw ^= state.aL;
        state.aw &= state.aI;
        state.aL = state.c & ~state.I;
        state.bI = state.A & state.aL;
        state.bI ^= state.I;
        state.bI |= state.k;
        state.bK = state.aL ^ state.A;
        state.aD = state.k & state.bK;
        state.aD ^= state.bx;
        state.aD &= state.aI;
        state.bx = state.bK & ~state.k;
        state.av ^= state.bK;
        state.aw ^= state.av;
        state.aw &= ~state.bb;
        state.aL = state.A & state.aL;
        state.bI ^= state.aL;
        state.bI &= state.aI;
        state.aL = state.I ^ state.c;
        state.av = state.A & ~state.aL;
        state.av ^= state.bH;
        state.av &= state.k;
        state.av ^= state.at;
        state.av = state.aI & ~state.av;
        state.bx ^= state.aL;
        state.aD ^= state.bx;
        state.aD |= state.bb;
        state.bx = state.aL ^ state.k;
        state.bP ^= state.bx;
        state.aw ^= state.bP;
        // N is updated here, and the long block after it combines N with F, aj, V, al, an and ad.
        state.N ^= state.aw;
        state.aw = state.N | state.F;
        state.aw &= ~state.V;
        state.bP = state.F & ~state.N;
        state.bW ^= state.bP;
        state.bW = state.al & ~state.bW;
        state.bP = state.N | state.F;
        state.bP ^= state.an;
        state.bx = state.bP & state.V;
        state.bP &= state.V;
        state.at = state.N | state.F;
        state.at ^= state.bV;
        state.bH = state.V & ~state.at;
        state.bG = state.N | state.bG;
        state.bG ^= state.F;
        // by = (aj & ~N) ^ aj reduces to aj & N, and later aq = (N | aj) ^ aj reduces to N & ~aj;
        // for aj=1100 and N=1010 these give 1000 and 0010.
        state.by = state.aj & ~state.N;
        state.by ^= state.aj;
        state.ce = state.by & ~state.F;
        state.aQ = state.by & ~state.x;
        state.aq = state.an & ~state.N;
        state.aq ^= state.aT;
        state.bP ^= state.aq;
        state.bP = state.al & ~state.bP;
        state.aq = state.N | state.aj;
        state.aq ^= state.aj;
        state.ay = state.aq & state.F;
        state.aq &= state.F;
        state.am = state.N | state.bL;
        state.aC = state.V | state.am;
        state.aC ^= state.at;
        state.bW ^= state.aC;
        state.bx ^= state.am;
        state.bx = state.al & ~state.bx;
        state.bL = state.N | state.bL;
        state.bL ^= state.an;
        state.bH ^= state.bL;
        state.am = state.F & ~state.N;
        state.am ^= state.bM;
        state.am &= ~state.V;
        state.am ^= state.bL;
        state.am &= state.al;
        state.aC = state.az & ~state.N;
        state.aC ^= state.ad;
        state.aw ^= state.aC;
        state.bP ^= state.aw;
        state.aw = state.az & ~state.N;
        state.at = state.N | state.aj;
        state.at = state.F & ~state.at;
        state.at = state.x | state.at;
        state.bu = state.N | state.an;
        state.ae = state.N | state.aT;
        state.ae ^= state.bV;
        state.ae = state.V & ~state.ae;
        state.ae ^= state.bu;
        state.am ^= state.ae;
        state.an ^= state.N;
        state.an &= state.V;
        // (N | aT) ^ aT reduces to N & ~aT, the same OR-then-XOR pattern used elsewhere in this
        // pass.
        state.ae = state.N | state.aT;
        state.ae ^= state.aT;
        state.an ^= state.ae;
        state.an &= state.al;
        state.bu = state.ae & ~state.V;
        state.bu ^= state.bL;
        state.bx ^= state.bu;
        state.az = state.az & ~state.N;
        state.az ^= state.bV;
        state.bV = state.V & ~state.az;
        state.bV ^= state.bG;
        state.bG = state.N | state.ad;
        state.bG = state.V & ~state.bG;
        state.bG ^= state.aC;
        state.an ^= state.bG;
        state.bG = state.N | state.aj;
        state.aC = state.V & ~state.N;
        state.aC ^= state.aw;
        state.aC = state.al & ~state.aC;
        state.aC ^= state.bV;
        state.bV = state.aj ^ state.N;
        state.ce ^= state.bV;
        state.ce |= state.x;
        state.aT ^= state.N;
        state.aT &= state.V;
        state.aT ^= state.ae;
        state.aT = state.al & ~state.aT;
        state.aT ^= state.bH;
        state.bH = state.bM ^ state.N;
        state.bH = state.V & ~state.bH;
        state.bH ^= state.az;
        state.bH &= state.al;
        state.bM &= ~state.N;
        state.bM ^= state.F;
        state.bM = state.V & ~state.bM;
        state.bH ^= state.bM;
        state.bM = state.aj & ~state.N;
        state.bM |= state.F;
        state.bM ^= state.bV;
        state.bM |= state.x;
        state.aK ^= state.aL;
        state.ap ^= state.aK;
        state.bj ^= state.ap;
        state.ap = state.k & state.aL;
        state.ap ^= state.bK;
        state.bI ^= state.ap;
        state.aD ^= state.bI;
        // R is updated, and the following slots combine R with f, Z, bF, cd, bi and bz, then gate
        // the results with br, J and B.
        state.R ^= state.aD;
        state.aD = state.bF & ~state.R;
        state.bI = state.bF & ~state.R;
        state.bI ^= state.cd;
        state.ap = state.br & state.bI;
        state.bK = state.bi & ~state.R;
        state.bK &= state.br;
        state.aK = state.bz & ~state.R;
        state.aK ^= state.ci;
        state.aK = state.J & ~state.aK;
        state.az = state.R | state.f;
        state.az ^= state.Z;
        state.az &= state.br;
        state.ae = state.f & ~state.R;
        state.ae ^= state.Z;
        state.aw = state.f & ~state.R;
        state.aw ^= state.bF;
        state.aw &= state.br;
        state.bu = state.f & ~state.R;
        state.bu ^= state.cd;
        state.aw ^= state.bu;
        state.aw = state.J & ~state.aw;
        state.bu = state.R | state.bi;
        state.bL = state.br & ~state.bu;
        state.ba = state.bz ^ state.R;
        state.bK ^= state.ba;
        state.ba = state.bF & ~state.R;
        state.ba = state.f ^ state.ba;
        state.ba |= state.br;
        state.ba ^= state.ae;
        state.bJ = state.bo ^ state.R;
        state.bJ &= state.br;
        state.bJ ^= state.aD;
        state.bJ = state.J & ~state.bJ;
        state.bJ ^= state.ba;
        state.ba = state.R | state.bo;
        state.ba &= state.br;
        state.ba ^= state.bI;
        state.aK ^= state.ba;
        state.ba = state.f & ~state.R;
        state.ba ^= state.bo;
        state.ba = state.br & ~state.ba;
        state.bz &= ~state.R;
        state.bz ^= state.bF;
        state.bF = state.R | state.f;
        state.bF ^= state.bi;
        state.bF |= state.br;
        state.bF ^= state.bu;
        state.bF &= state.J;
        state.bF ^= state.bK;
        state.bF = state.B & ~state.bF;
        state.cd = state.R | state.cd;
        state.cd ^= state.bi;
        state.ap ^= state.cd;
        state.cd = state.ci ^ state.R;
        state.bK = state.br & state.cd;
        state.bK ^= state.ae;
        state.ae = state.cd ^ state.br;
        state.aw ^= state.ae;
        state.bF ^= state.aw;
        state.bF ^= state.aI;
        state.cd = state.br & ~state.cd;
        state.cd ^= state.bz;
        state.cd &= state.J;
        state.cd ^= state.ci;
        state.cd = state.B & ~state.cd;
        // ci is first f & ~R, and f ^ ci then leaves f & R.
        state.ci = state.f & ~state.R;
        state.ci = state.f ^ state.ci;
        state.ba = state.ci ^ state.ba;
        state.ba = state.J & ~state.ba;
        state.ba ^= state.ap;
        state.cd ^= state.ba;
        // U is updated from cd; every earlier use of U as a mask (on aT, bF, aB and br) had to
        // come before this line.
        state.U ^= state.cd;
        state.cd = state.R | state.Z;
        state.cd ^= state.bi;
        state.az = state.cd ^ state.az;
        state.az = state.J & ~state.az;
        state.az ^= state.bK;
        state.az &= state.B;
        state.az ^= state.bJ;
        // g is updated from az; all of its many earlier reads in this pass saw the old value.
        state.g ^= state.az;
        state.az = state.R | state.f;
        state.bL = state.az ^ state.bL;
        state.bo &= ~state.R;
        state.bo &= state.J;
        state.bo ^= state.bL;
        state.bo &= state.B;
        state.bo ^= state.aK;
        // u receives the bo chain; bo was last masked by R, J and B above.
        state.u ^= state.bo;
        state.aL = state.A & state.aL;
        state.aL ^= state.cb;
        state.aZ ^= state.aL;
        state.aZ |= state.bb;
        state.aZ ^= state.bj;
        // T is updated, and the pass ends by leaving aZ = T | D, bj = (ab | T | D) ^ D, aL = ab &
        // ~T and cb = T & ~ab; for T=1100, ab=1010 and D=0001 these are 1101, 1110, 0010 and 0100.
        state.T ^= state.aZ;
        state.aZ = state.T | state.D;
        state.bj = state.ab | state.aZ;
        state.bj ^= state.D;
        state.aL = state.ab | state.T;
        state.aL ^= state.T;
        state.cb = state.T & ~state.ab;
    }
}
