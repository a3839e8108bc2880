/*
 * Builds an object graph in its constructor from a parent uf0 and nine module arguments, and keeps
 * many of the pieces in public final fields. Each piece is constructed from fields of this object,
 * fields of the parent, or module arguments, so the order of the constructor's statements follows
 * those dependencies. Related sources are grouped into rh2 sets, l_2 and ph2 builders, and string-
 * or zn1-keyed maps built with nh2. The overriding methods a() and b() call a() on the l0 and T
 * fields and cast the result, and c() creates an og0 bound to the parent and to this object.
 */
package o9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends dt0 and overrides its a, b and c methods. The fields are final and set once, either by
 * an initializer or by the constructor.
 */
public final class qg0 extends dt0 {
   /**
    * Field initializers run before the constructor body, so this reference is already set when
    * mh2.b(this.c) reads it. Fields assigned after that point in the constructor are still null at
    * that moment.
    */
   public final qg0 c = this;
   /**
    * The parent component. Its fields are read through the constructor parameter, and this stored
    * copy is used only when c() builds an og0.
    */
   public final uf0 b;
   public final er0 a;
   public final th2 d;
   public final yk0 e;
   public final z21 f;
   public final th2 g;
   public final th2 h;
   public final mh2 i;
   public final th2 j;
   public final th2 k;
   public final mo0 l;
   public final th2 m;
   public final th2 n;
   public final th2 o;
   public final th2 p;
   public final th2 q;
   public final th2 r;
   public final th2 s;
   public final al0 t;
   public final wl0 u;
   public final th2 v;
   public final wv0 w;
   public final th2 x;
   public final th2 y;
   public final th2 z;
   public final th2 A;
   public final th2 B;
   public final th2 C;
   public final th2 D;
   public final m51 E;
   public final th2 F;
   public final th2 G;
   public final th2 H;
   public final th2 I;
   public final th2 J;
   public final th2 K;
   public final th2 L;
   public final ko0 M;
   public final th2 N;
   public final th2 O;
   public final th2 P;
   public final eo0 Q;
   public final th2 R;
   public final th2 S;
   public final th2 T;
   public final m31 U;
   public final th2 V;
   public final yh0 W;
   public final th2 X;
   public final th2 Y;
   public final th2 Z;
   public final th2 a0;
   public final th2 b0;
   public final th2 c0;
   public final th2 d0;
   public final th2 e0;
   public final th2 f0;
   public final th2 g0;
   public final th2 h0;
   public final th2 i0;
   public final th2 j0;
   public final th2 k0;
   public final th2 l0;
   public final s01 m0;
   public final ch0 n0;
   public final bn0 o0;
   public final kj0 p0;
   public final gr0 q0;
   public final th2 r0;
   public final et0 s0;
   public final cn0 t0;
   public final th2 u0;
   public final t01 v0;
   public final fr0 w0;
   public final mh0 x0;
   public final hf0 y0;
   public final th2 z0;
   public final hw0 A0;
   public final vl0 B0;
   public final pq0 C0;
   public final lr0 D0;
   public final th2 E0;
   public final th2 F0;
   public final th2 G0;
   public final mj0 H0;
   public final em0 I0;
   public final dh0 J0;
   public final th2 K0;
   public final th2 L0;
   public final eh0 M0;
   public final qr0 N0;
   public final si0 O0;
   public final th2 P0;
   public final nr0 Q0;
   public final fh0 R0;

   /**
    * Every argument except the parent is consumed only inside this constructor, either directly or
    * through the objects built here. listenerModule feeds only e, and viewModule feeds only i0,
    * while adModule and configModule each reach many pieces.
    */
   public qg0(uf0 parent, aa.d0_2 requestModule, aa.a0_2 listenerModule, aa.o0_2 viewModule, aa.l0_2 eventModule, er0 adModule, io0 configModule, ab1 customRendererModule, pk1 settingsModule, uj1 signalModule) {
      this.b = parent;
      this.a = adModule;
      // Must exist before e and the cache signal below, because both take d as an argument.
      this.d = kh2.c(new tv0(parent.g, parent.W, 3));
      this.e = new yk0(listenerModule, this.d, 1);
      this.f = new z21(parent.g);
      this.g = kh2.c(k42.C);
      // Takes f and g, so it must follow them. h is later passed to j, to the renderer source
      // built from rendererMap, and to c0.
      this.h = kh2.c(new pz0(parent.g, this.f, parent.h, aa.h1_2.E, this.g));
      // settingsModule is wrapped with mh2.c. The same wrapper is shared by j and by the settings
      // signal later.
      this.i = mh2.c(settingsModule);
      this.j = kh2.c(new lf0(this.h, this.i, 2));
      // This single static executor is passed to most later constructors that take an executor.
      // The first-party renderer further down is the exception and gets aa.e0_2.E instead.
      tw executor = xj1.B;
      this.k = kh2.c(new fj0(this.j, executor, 2));
      this.l = new mo0(configModule);
      this.m = kh2.c(sb.a_2.E);
      // The same to0.A object is shared by n, the handler set, the mediation, adapter and auction
      // signals, and U.
      wq0 sharedHandler = to0.A;
      this.n = kh2.c(new g01(parent.u, parent.W, this.l, this.m, sharedHandler));
      this.o = kh2.c(new jn0(this.n, parent.u, 1));
      this.p = kh2.c(new ci0(4, this.g));
      this.q = kh2.c(new hw0(this.p, parent.l, parent.W, 1));
      this.r = kh2.c(new c01(this.o, this.q));
      this.s = kh2.c(new v01(parent.X, parent.J, 0));
      // Built from eventModule and s, so s must already exist. t is later added to the second list
      // of the loader set.
      this.t = new al0(eventModule, this.s, 1);
      this.u = new wl0(1, adModule);
      this.v = kh2.c(new al0(parent.H, this.l, this.m));
      this.w = new wv0(this.v, executor, 2);
      this.x = kh2.c(aa.r0_2.D);
      this.y = kh2.c(aa.t0_2.H);
      int mapSize = oh2.b;
      // The size 2 matches the two d calls that follow. Both keys are zn1 constants.
      nh2 rendererMapBuilder = new nh2(2);
      rendererMapBuilder.d(zn1.SIGNALS, this.x);
      rendererMapBuilder.d(zn1.RENDERER, this.y);
      oh2 rendererMap = rendererMapBuilder.h();
      xz0 rendererSource = new xz0(this.h, rendererMap);
      this.z = kh2.c(new ff0(executor, rendererSource, 1));
      int setSize = rh2.c;
      // Two entries go into the first list. The second list comes from Collections.emptyList(),
      // which is immutable, so calling add on it throws UnsupportedOperationException; it must
      // become an ArrayList before an entry can be added.
      List listenerProviders = new ArrayList<>(2);
      List listenerSetProviders = Collections.emptyList();
      listenerProviders.add(aa.c1_2.C);
      listenerProviders.add(wq.C);
      rh2 listenerSet = new rh2(listenerProviders, listenerSetProviders);
      this.A = kh2.c(new l01(this.n, listenerSet, parent.o));
      List adapterProviders = new ArrayList<>(1);
      List adapterSetProviders = Collections.emptyList();
      adapterProviders.add(aa.t0_2.I);
      rh2 adapterSet = new rh2(adapterProviders, adapterSetProviders);
      this.B = kh2.c(new v01(adapterSet, this.p, 1));
      this.C = kh2.c(new nn0(this.A, this.B));
      yn0 eventSetSource = new yn0(eventModule, this.s);
      this.D = kh2.c(aa.w0_2.D);
      j51 contextSource = new j51(parent.g);
      this.E = new m51(contextSource, parent.n);
      r51 requestSource = new r51(this.E, parent.Y);
      y51 interstitialSource = new y51(this.D, requestSource);
      this.F = kh2.c(new fn0(interstitialSource, executor, 2));
      // The add calls alternate between the two lists, but each list keeps its own order: this.C
      // then this.F in the first, this.z then eventSetSource in the second.
      List bannerProviders = new ArrayList<>(2);
      List bannerSetProviders = new ArrayList<>(2);
      bannerSetProviders.add(this.z);
      bannerProviders.add(this.C);
      bannerSetProviders.add(eventSetSource);
      bannerProviders.add(this.F);
      rh2 bannerSet = new rh2(bannerProviders, bannerSetProviders);
      do1 bannerSource = new do1(bannerSet);
      // G is consumed by J, Q, three of the renderers, the rendering source and l0, so it must be
      // built before all of them.
      this.G = kh2.c(new un0(executor, parent.k, bannerSource, 1));
      // H is read by more pieces than any other field, including the session source, I, J, the
      // session signal, the mediation and auction signals, the cookie handler, a0, c0 and several
      // renderer session sources.
      this.H = kh2.c(new ln0(configModule, parent.g, 1));
      y21 sessionSource = new y21(this.H);
      this.I = kh2.c(new um0(this.H, sessionSource, 5));
      this.J = kh2.c(new rn0(this.G, this.H, 2));
      this.K = kh2.c(new t8.h_2(parent.o, parent.W, this.l, 1));
      this.L = kh2.c(new fn0(parent.o, this.K, 0));
      // M wraps L, and both are then passed separately to the cache signal.
      this.M = new ko0(this.L);
      rd1 cacheSignal = new rd1(this.M, parent.t, this.L, this.d, this.l, this.n, 0);
      cp0 contextSignal = new cp0(parent.a0, this.l, parent.g, parent.V, 2);
      eu0 configSignal = new eu0(parent.o, this.l, 1);
      List handlerProviders = new ArrayList<>(1);
      List handlerSetProviders = Collections.emptyList();
      handlerProviders.add(sharedHandler);
      rh2 handlerSet = new rh2(handlerProviders, handlerSetProviders);
      x21 handlerSignal = new x21(executor, parent.g, handlerSet, 1);
      dd1 appStateSignal = new dd1(parent.q, parent.z, parent.b0);
      ff0 sessionSignal = new ff0(this.H, executor, 2);
      uq0 handlerSetSignal = new uq0(handlerSet, 2);
      jo0 optionsSource = new jo0(configModule);
      um0 optionsSignal = new um0(executor, optionsSource, 7);
      wv0 deviceSignal = new wv0(parent.g, executor, 3);
      sn0 sessionStateSignal = new sn0(sessionSource, this.I, 3);
      si0 settingsSignal = new si0(3, this.i);
      hl0 requestInfoSignal = new hl0(executor, this.l, parent.h, parent.W, 1);
      kn0 contextInfoSignal = new kn0(executor, parent.g, 1);
      // Stored as field N before the network signal, because that signal takes it as an argument.
      this.N = kh2.c(new x21(parent.K, parent.g, executor, 0));
      rn0 networkSignal = new rn0(this.N, executor, 3);
      e70 displaySignal = new e70(executor, parent.g, parent.h, 1);
      rn0 localeSignal = new rn0(executor, parent.g, 5);
      ze1 timeSignal = new ze1(executor, 0);
      co0 storageSignal = new co0(parent.A, executor, parent.g, 1);
      fi0 buildSignal = new fi0(executor, 2);
      hv0 preferenceSignal = new hv0(executor, parent.d0, 1);
      v01 resourceSignal = new v01(executor, parent.V, 2);
      // O must exist before the mediation signal here and the mediation source built later for the
      // interstitial renderer.
      this.O = kh2.c(new ch0(2, parent.q));
      zf1 mediationSignal = new zf1(parent.k, sharedHandler, parent.s, this.H, this.l, this.O, parent.q);
      nz0 packageSignal = new nz0(executor, parent.g, 1);
      mh2 signalModuleInstance = mh2.c(signalModule);
      hr0 moduleSignal = new hr0(1, signalModuleInstance);
      wv0 rendererStateSignal = new wv0(this.g, this.m, 4);
      gu0 adapterSignal = new gu0(executor, parent.B, this.l, sharedHandler, 1);
      hn0 sessionInfoSignal = new hn0(executor, parent.H, 2);
      fg1 auctionSignal = new fg1(parent.k, sharedHandler, this.H, this.l, parent.J);
      lf0 optionsInfoSignal = new lf0(executor, this.l, 4);
      j81 permissionSignal = new j81(parent.g, parent.V, parent.k, 1);
      qn0 privacySignal = new qn0(executor, this.l, parent.U, 1);
      pi0 audioSignal = new pi0(parent.g, 1);
      // Collects all signal sources into one set.
      androidx.appcompat.widget.l_2 signalSetBuilder = new androidx.appcompat.widget.l_2(34, 0);
      signalSetBuilder.i(cacheSignal);
      signalSetBuilder.i(contextSignal);
      signalSetBuilder.i(configSignal);
      signalSetBuilder.i(handlerSignal);
      signalSetBuilder.i(appStateSignal);
      signalSetBuilder.i(sessionSignal);
      signalSetBuilder.i(handlerSetSignal);
      signalSetBuilder.i(optionsSignal);
      signalSetBuilder.i(deviceSignal);
      signalSetBuilder.i(sessionStateSignal);
      signalSetBuilder.i(settingsSignal);
      signalSetBuilder.i(requestInfoSignal);
      signalSetBuilder.i(contextInfoSignal);
      signalSetBuilder.i(networkSignal);
      signalSetBuilder.i(displaySignal);
      signalSetBuilder.i(parent.a0);
      signalSetBuilder.i(localeSignal);
      signalSetBuilder.i(parent.c0);
      signalSetBuilder.i(timeSignal);
      signalSetBuilder.i(storageSignal);
      signalSetBuilder.i(buildSignal);
      signalSetBuilder.i(preferenceSignal);
      signalSetBuilder.i(resourceSignal);
      signalSetBuilder.i(mediationSignal);
      signalSetBuilder.i(packageSignal);
      signalSetBuilder.i(moduleSignal);
      signalSetBuilder.i(rendererStateSignal);
      signalSetBuilder.i(adapterSignal);
      signalSetBuilder.i(sessionInfoSignal);
      signalSetBuilder.i(auctionSignal);
      signalSetBuilder.i(optionsInfoSignal);
      signalSetBuilder.i(permissionSignal);
      signalSetBuilder.i(privacySignal);
      signalSetBuilder.i(audioSignal);
      // The set produced by j() is used only by the vg1 collector, which in turn is used only by
      // Q.
      rh2 signalSet = signalSetBuilder.j();
      this.P = kh2.c(new so0(1, parent.y));
      vg1 signalCollector = new vg1(parent.g, signalSet, this.P, parent.O);
      // Q combines G, the session source, f, I, J, g and the signal collector. It must precede the
      // pipeline source and l0, which both take it.
      this.Q = new eo0(this.G, parent.h, sessionSource, this.f, this.I, this.J, parent.Y, this.g, signalCollector);
      v51 pipelineSource = new v51(parent.g, this.Q, this.D, this.E, parent.Y);
      this.R = kh2.c(new hn0(pipelineSource, parent.Y, 1));
      this.S = kh2.c(new h51(this.R, executor, 0));
      // The first list receives five entries (e, k, r, w and S) and the second receives two (t and
      // u), which matches both capacities. An ArrayList grows if more entries are added.
      List loaderProviders = new ArrayList<>(5);
      List loaderSetProviders = new ArrayList<>(2);
      loaderProviders.add(this.e);
      loaderProviders.add(this.k);
      loaderProviders.add(this.r);
      loaderSetProviders.add(this.t);
      loaderSetProviders.add(this.u);
      loaderProviders.add(this.w);
      loaderProviders.add(this.S);
      rh2 loaderSet = new rh2(loaderProviders, loaderSetProviders);
      // b() reads T, so this loader set determines what b() returns.
      this.T = kh2.c(new dn0(adModule, loaderSet, 1));
      // U is only passed to l0 further down.
      this.U = new m31(parent.J, parent.g, parent.h, this.l, sharedHandler, this.P, this.n);
      pi0 measurementNpaHandler = new pi0(parent.e0, 0);
      nh2 appEventMapBuilder = new nh2(1);
      // The only key in this map. The map is combined with the eight-entry setting map into W.
      appEventMapBuilder.d("setAppMeasurementNPA", measurementNpaHandler);
      oh2 appEventMap = appEventMapBuilder.h();
      t8.r_2 cookieHandler = new t8.r_2(this.H, 1);
      ni0 renderInBrowserHandler = new ni0(parent.d0, 0);
      // Unlike the other seven setting handlers, this one is wrapped through kh2.c and kept in
      // field V.
      this.V = kh2.c(new ci0(0, parent.Y));
      fi0 verticalOptOutHandler = new fi0(parent.Y, 0);
      li0 consentConfigHandler = new li0(parent.g, 0);
      hi0 inspectorGestureHandler = new hi0(0, parent.H);
      si0 testModeHandler = new si0(0, parent.H);
      ji0 policyViolationsHandler = new ji0(parent.H, 0);
      // Eight d calls follow, which matches the size 8. Each pairs a literal string key with one
      // handler.
      nh2 settingMapBuilder = new nh2(8);
      settingMapBuilder.d("setCookie", cookieHandler);
      settingMapBuilder.d("setRenderInBrowser", renderInBrowserHandler);
      settingMapBuilder.d("contentUrlOptedOutSetting", this.V);
      settingMapBuilder.d("contentVerticalOptedOutSetting", verticalOptOutHandler);
      settingMapBuilder.d("setAppMeasurementConsentConfig", consentConfigHandler);
      settingMapBuilder.d("setInspectorGesture", inspectorGestureHandler);
      settingMapBuilder.d("setTestMode", testModeHandler);
      settingMapBuilder.d("setPolicyViolations", policyViolationsHandler);
      oh2 settingMap = settingMapBuilder.h();
      this.W = new yh0(appEventMap, settingMap);
      m91 adDataSource = new m91(parent.f0, parent.p, parent.O, parent.l);
      this.X = kh2.c(new hi0(4, this.m));
      this.Y = kh2.c(new pr0(adModule, parent.o, adDataSource, this.X, parent.N));
      lo0 optionsInfoSource = new lo0(configModule);
      this.Z = kh2.c(aa.a1_2.E);
      this.a0 = kh2.c(new jp1(this.Y, parent.h, this.M, parent.t, this.H, optionsInfoSource, this.Z, parent.o, parent.K));
      // This is the only mh2.b call; the other wrappers come from mh2.c. The resulting wrapper of
      // this object is handed to the interstitial, third-party, first-party, custom and
      // custom-tabs sources, so those sources receive the object that is still being constructed.
      mh2 selfInstance = mh2.b(this.c);
      m81 interstitialSessionSource = new m81(this.H, selfInstance);
      ka1 mediationSource = new ka1(this.O);
      nr rtbInterstitialRenderer = new nr(this.G, parent.Z, interstitialSessionSource, mediationSource, 2);
      j81 thirdPartySessionSource = new j81(this.H, parent.h, selfInstance, 0);
      ra1 thirdPartyRenderer = new ra1(this.G, parent.Z, parent.h0, thirdPartySessionSource);
      this.b0 = kh2.c(new nr(parent.g, parent.k, parent.g0, this.P, 0));
      ni0 localeSource = new ni0(parent.o0, 1);
      this.c0 = kh2.c(new fz0(this.H, parent.K, this.b0, parent.h, parent.L, this.h, localeSource));
      // Only the g81 renderer on the next line receives this executor rather than the shared one.
      tw firstPartyExecutor = aa.e0_2.E;
      g81 firstPartyRenderer = new g81(this.H, parent.h, this.l, parent.m, selfInstance, this.c0, firstPartyExecutor, 0);
      bb1 customRendererSource = new bb1(customRendererModule);
      fb1 customSessionSource = new fb1(this.H, selfInstance);
      za1 customRenderer = new za1(this.G, parent.Z, customRendererSource, customSessionSource);
      u71 customTabsRenderer = new u71(this.H, parent.m, selfInstance, parent.d0, 0);
      no0 recursiveOptionsSource = new no0(configModule);
      cb1 recursiveRendererSource = new cb1(customRendererModule);
      mr0 recursiveAdSource = new mr0(adModule);
      u71 recursiveRenderer = new u71(parent.J, recursiveOptionsSource, recursiveRendererSource, recursiveAdSource, 1);
      // Renderers keyed by renderer type name.
      nh2 rendererTypeMapBuilder = new nh2(6);
      rendererTypeMapBuilder.d("RtbRendererInterstitial", rtbInterstitialRenderer);
      rendererTypeMapBuilder.d("ThirdPartyRenderer", thirdPartyRenderer);
      rendererTypeMapBuilder.d("FirstPartyRenderer", firstPartyRenderer);
      rendererTypeMapBuilder.d("CustomRenderer", customRenderer);
      rendererTypeMapBuilder.d("CustomTabsRenderer", customTabsRenderer);
      rendererTypeMapBuilder.d("RecursiveRenderer", recursiveRenderer);
      oh2 rendererTypeMap = rendererTypeMapBuilder.h();
      this.d0 = kh2.c(new em0(0, rendererTypeMap));
      // Depends on G, Y, T, a0, d0, X and P, so all of these must be assigned first. The result is
      // used only by l0.
      q91 renderingSource = new q91(parent.g, this.G, this.Y, this.T, this.a0, parent.N, this.d0, parent.k, this.X, this.P);
      dn0 requestResultSource = new dn0(requestModule, this.L, 0);
      this.e0 = kh2.c(new qz0(this.j, 0));
      List resultProviders = new ArrayList<>(2);
      List resultSetProviders = Collections.emptyList();
      resultProviders.add(requestResultSource);
      resultProviders.add(this.e0);
      rh2 resultSet = new rh2(resultProviders, resultSetProviders);
      this.f0 = kh2.c(new xp0(1, resultSet));
      // mh2.c is given null here, and the resulting wrapper is passed only to l0.
      mh2 emptyInstance = mh2.c(null);
      u31 contextInfoSource = new u31(parent.g);
      t41 deviceInfoSource = new t41(parent.g, parent.m, parent.i0, parent.j0, parent.k0, parent.y);
      i41 deviceSource = new i41(contextInfoSource, deviceInfoSource);
      c31 sessionInfoSource = new c31(this.H);
      v21 requestInfoSource = new v21(sessionInfoSource, deviceInfoSource);
      d21 requestSignal = new d21(parent.g, this.l, requestInfoSource, executor, parent.k, this.D, this.P, 1);
      // One g call adds the single request signal before h() produces the qh2 set used by
      // requestCollector.
      ph2 requestSignalSetBuilder = new ph2();
      requestSignalSetBuilder.g(requestSignal);
      qh2 requestSignalSet = requestSignalSetBuilder.h();
      v01 requestListenerSource = new v01(requestModule, this.L);
      this.g0 = kh2.c(new wv0(this.j, executor, 1));
      this.h0 = kh2.c(new wn0(parent.g, this.l, parent.h, parent.Y, parent.z, parent.y));
      this.i0 = kh2.c(new bn0(viewModule, this.h0, 1));
      this.j0 = kh2.c(new g70(this.o, executor, this.q, 1));
      nj0 eventListenerSource = new nj0(eventModule, this.s);
      jr0 adListenerSource = new jr0(0, adModule);
      tv0 viewListenerSource = new tv0(this.v, executor, 2);
      w31 storageSource = new w31(parent.g, parent.A);
      this.k0 = kh2.c(new sn0(storageSource, executor, 1));
      // Six entries go into the first list (requestListenerSource, g0, i0, j0, viewListenerSource
      // and k0) and two into the second, which matches the two capacities.
      List listenerSourceProviders = new ArrayList<>(6);
      List listenerSourceSetProviders = new ArrayList<>(2);
      listenerSourceProviders.add(requestListenerSource);
      listenerSourceProviders.add(this.g0);
      listenerSourceProviders.add(this.i0);
      listenerSourceProviders.add(this.j0);
      listenerSourceSetProviders.add(eventListenerSource);
      listenerSourceSetProviders.add(adListenerSource);
      listenerSourceProviders.add(viewListenerSource);
      listenerSourceProviders.add(this.k0);
      rh2 listenerSourceSet = new rh2(listenerSourceProviders, listenerSourceSetProviders);
      iq0 listenerSourceCollector = new iq0(listenerSourceSet);
      z31 requestCollector = new z31(requestSignalSet, listenerSourceCollector);
      // a() reads l0. Its eleven arguments pull together U, l, G, W, the rendering source, f0, the
      // null wrapper, the device source, Q, the request collector and X, so l0 can only be built
      // once all of them exist.
      this.l0 = kh2.c(new an0(this.U, this.l, this.G, this.W, renderingSource, this.f0, emptyInstance, deviceSource, this.Q, requestCollector, this.X));
      // The fields from here to the end are not read by a(), b() or c(). Only r0 is used again, by
      // s0. They are public, so code outside this class can reach them.
      this.m0 = new s01(eventModule, this.s);
      this.n0 = new ch0(1, adModule);
      this.o0 = new bn0(requestModule, this.L, 0);
      this.p0 = new kj0(eventModule, this.s);
      this.q0 = new gr0(0, adModule);
      this.r0 = kh2.c(aa.r0_2.C);
      // Takes r0, so it must stay after the line that assigns r0.
      this.s0 = new et0(this.r0, 0);
      this.t0 = new cn0(requestModule, this.L);
      this.u0 = kh2.c(new um0(this.j, executor, 3));
      this.v0 = new t01(this.s);
      this.w0 = new fr0(adModule);
      this.x0 = new mh0(2, adModule);
      this.y0 = new hf0(requestModule, this.L, 1);
      this.z0 = kh2.c(new tn0(this.j, executor, 2));
      this.A0 = new hw0(eventModule, this.s);
      this.B0 = new vl0(1, adModule);
      this.C0 = new pq0(1, adModule);
      this.D0 = new lr0(adModule);
      this.E0 = kh2.c(new lf0(requestModule, this.L));
      this.F0 = kh2.c(new tv0(this.j, executor, 1));
      this.G0 = kh2.c(new d01(this.o, executor, this.q, 0));
      this.H0 = new mj0(eventModule, this.s);
      this.I0 = new em0(1, adModule);
      this.J0 = new dh0(1, adModule);
      this.K0 = kh2.c(new dq0(this.R, executor, 2));
      oj0 eventDispatchSource = new oj0(eventModule, this.s);
      kr0 adDispatchSource = new kr0(0, adModule);
      // Here the first list is empty and both entries go into the second, the reverse of the
      // listener set above.
      List dispatchProviders = Collections.emptyList();
      List dispatchSetProviders = new ArrayList<>(2);
      dispatchSetProviders.add(eventDispatchSource);
      dispatchSetProviders.add(adDispatchSource);
      rh2 dispatchSet = new rh2(dispatchProviders, dispatchSetProviders);
      this.L0 = kh2.c(new uq0(dispatchSet, 0));
      this.M0 = new eh0(2, adModule);
      this.N0 = new qr0();
      this.O0 = new si0(5, adModule);
      hr0 adResultSource = new hr0(0, adModule);
      // The same shape as the dispatch set: an empty first list and one entry in the second.
      List adResultProviders = Collections.emptyList();
      List adResultSetProviders = new ArrayList<>(1);
      adResultSetProviders.add(adResultSource);
      rh2 adResultSet = new rh2(adResultProviders, adResultSetProviders);
      this.P0 = kh2.c(new xp0(0, adResultSet));
      this.Q0 = new nr0(0, adModule);
      this.R0 = new fh0(1, adModule);
   }

   /**
    * Calls a() on the l0 provider and casts the result to zm0. If that provider yields a different
    * type, the cast throws ClassCastException.
    */
   @Override
   public final zm0 a() {
      return (zm0) this.l0.a();
   }

   /**
    * Calls a() on the T provider, which was built from adModule and the loader set, and casts the
    * result to vo0.
    */
   @Override
   public final vo0 b() {
      return (vo0) this.T.a();
   }

   /**
    * Creates a new og0 on every call, passing the stored parent, this object, and the given config
    * and context.
    */
   @Override
   public final og0 c(lm0 config, vs0 context) {
      return new og0(this.b, this.c, config, context);
   }
}
