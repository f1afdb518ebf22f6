/*
 * Bundles several unrelated helpers behind one type: the constructor chosen sets classId and fills
 * four untyped Object slots, and most instance methods cast those slots to the types they expect,
 * so a method works only on an instance built by the matching constructor. One group calls methods
 * on a wrapped object by reflection, timing them and wrapping failures in zzfnx. Other members
 * delete rows through a WorkDatabase_Impl statement, topologically sort a dependency map, build an
 * emoji metadata tree from a flatbuffer and refresh ViewPager2 page actions. The zza and zzb
 * callbacks branch on classId 8 versus every other value.
 */
package io.grpc.internal;

import android.graphics.Typeface;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar$3;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools$SimplePool;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat$AccessibilityActionCompat;
import androidx.emoji2.text.MetadataRepo$Node;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.emoji2.text.flatbuffer.Table;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.model.WorkTagDao_Impl$2;

import com.android.billingclient.api.zzcu;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzatb;
import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzbdr;
import com.google.android.gms.internal.ads.zzbiy;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmw;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbxm;
import com.google.android.gms.internal.ads.zzbzf;
import com.google.android.gms.internal.ads.zzbzj;
import com.google.android.gms.internal.ads.zzceb;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcln;
import com.google.android.gms.internal.ads.zzcnp;
import com.google.android.gms.internal.ads.zzcot;
import com.google.android.gms.internal.ads.zzcpw;
import com.google.android.gms.internal.ads.zzdmf;
import com.google.android.gms.internal.ads.zzdrt;
import com.google.android.gms.internal.ads.zzewr;
import com.google.android.gms.internal.ads.zzfaf;
import com.google.android.gms.internal.ads.zzfai;
import com.google.android.gms.internal.ads.zzfbx;
import com.google.android.gms.internal.ads.zzfcb;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzffy;
import com.google.android.gms.internal.ads.zzfgb;
import com.google.android.gms.internal.ads.zzfia;
import com.google.android.gms.internal.ads.zzfmc;
import com.google.android.gms.internal.ads.zzfmf;
import com.google.android.gms.internal.ads.zzfnx;
import com.google.android.gms.internal.ads.zzgay;
import com.google.android.gms.internal.ads.zzgvv;
import com.google.android.gms.internal.ads.zzgvy;
import com.google.android.gms.internal.ads.zzgxa;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import okhttp3.Cache$Companion;

import org.json.JSONObject;

public final class CallTracer implements zzbzj, zzdrt, zzgay, zzfmf {
    /**
     * Fixed at construction; only zza(Throwable) and zzb(Object) read it, and they treat 8
     * specially and every other value alike, so the remaining methods rely on the caller having
     * used the matching constructor.
     */
    public final int classId;

    /**
     * The four slots change meaning per constructor; for classId 2, for example, callsStarted is
     * the dependency map, callsSucceeded the sorted list, callsFailed the visiting set and
     * timeProvider a pool of size 10.
     */
    public Object callsStarted;

    public Object callsSucceeded;

    public Object callsFailed;

    public Object timeProvider;

    /**
     * Arguments are not in field order: the first goes to callsFailed and the second to
     * timeProvider, so callers must match this order rather than the one used by the six-argument
     * constructor.
     */
    public CallTracer(Object callsFailed, Object timeProvider, Object callsStarted, Object callsSucceeded, int classId) {
        this.classId = classId;
        this.timeProvider = timeProvider;
        this.callsStarted = callsStarted;
        this.callsSucceeded = callsSucceeded;
        this.callsFailed = callsFailed;
    }

    /**
     * delete uses the WorkTagDao_Impl$2 built with 3 in callsSucceeded; the statement holders in
     * callsStarted and callsFailed are built here but are not read by the methods below.
     */
    public CallTracer(WorkDatabase_Impl workDatabase) {
        this.classId = 1;
        this.timeProvider = workDatabase;
        this.callsStarted = new WorkTagDao_Impl$1(workDatabase, 5);
        this.callsSucceeded = new WorkTagDao_Impl$2(workDatabase, 3);
        this.callsFailed = new WorkTagDao_Impl$2(workDatabase, 4);
    }

    public CallTracer(zzchl callsSucceeded, zzcib callsFailed, Long timeProvider, String callsStarted) {
        this.classId = 7;
        this.callsSucceeded = callsSucceeded;
        this.callsFailed = callsFailed;
        this.timeProvider = timeProvider;
        this.callsStarted = callsStarted;
    }

    /**
     * Calls the wrapped object's own "close" method; the elapsed milliseconds go to zzfmc under
     * 3001 only after a successful call, and any exception, including a failed cast, is rethrown
     * as zzfnx 2003.
     */
    public synchronized void closeEngine() throws zzfnx {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The engine's methods are only reachable by reflection.
            this.timeProvider.getClass().getDeclaredMethod("close").invoke(this.timeProvider);
            ((zzfmc) this.callsFailed).zzd(3001, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new zzfnx(2003, e);
        }
    }

    /**
     * Unlike the other reflective calls, failure does not throw: the exception and elapsed time
     * are reported under 2007 and null is returned, so callers must handle a null result.
     */
    public synchronized byte[] computeSignal(Map map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // getDeclaredMethod looks only at methods declared on the runtime class itself, so an
            // inherited "xss" would not be found and would land in the catch block; the first map
            // argument is always null.
            return (byte[]) this.timeProvider.getClass().getDeclaredMethod("xss", Map.class, Map.class)
                    .invoke(this.timeProvider, null, map);
        } catch (Exception e) {
            ((zzfmc) this.callsFailed).zzc(2007, System.currentTimeMillis() - currentTimeMillis, e);
            return null;
        }
    }

    /**
     * The statement is always released in the outer finally, even if the transaction fails to
     * begin or the update throws.
     */
    public void delete(String str) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.timeProvider;
        workDatabase_Impl.assertNotSuspendingTransaction();
        WorkTagDao_Impl$2 deleteStatement = (WorkTagDao_Impl$2) this.callsSucceeded;
        FrameworkSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, str);
        try {
            workDatabase_Impl.beginTransaction();
            try {
                // setTransactionSuccessful is reached only if the delete returns normally, so a
                // throwing update leaves the transaction unmarked and internalEndTransaction then
                // ends it without committing.
                statement.executeUpdateDelete();
                workDatabase_Impl.setTransactionSuccessful();
            } finally {
                workDatabase_Impl.internalEndTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Post-order depth-first search: a node is appended only after all its dependencies, so with A
     * depending on B and B on C, dfs(A) yields sorted = [C, B, A]; nodes already in sorted return
     * at once, so shared dependencies appear once.
     */
    public void dfs(Object node, ArrayList sorted, HashSet visiting) {
        if (!sorted.contains(node)) {
            // visiting holds the nodes on the current recursion path; meeting one of them again
            // means the path loops back, which is reported as a cycle.
            if (!visiting.contains(node)) {
                visiting.add(node);
                ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.callsStarted).get(node);
                // A node with no entry in the map is treated as a leaf with no dependencies.
                if (dependencies != null) {
                    int size = dependencies.size();
                    for (int i = 0; i < size; i++) {
                        dfs(dependencies.get(i), sorted, visiting);
                    }
                }
                visiting.remove(node);
                // Removing the node from visiting before adding it to sorted lets later paths
                // reach it again through the sorted check without a false cycle report.
                sorted.add(node);
            } else {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
        }
    }

    /**
     * Clears all four page actions first and then re-adds only the ones that make sense, so stale
     * actions never survive a change of item, adapter or direction.
     */
    public void updatePageAccessibilityActions() {
        int previousPageAction = android.R.id.accessibilityActionPageLeft;
        ViewPager2 viewPager = (ViewPager2) this.callsFailed;
        ViewCompat.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewPager);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(0, viewPager);
        ViewCompat.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(0, viewPager);
        ViewCompat.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(0, viewPager);
        ViewCompat.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(0, viewPager);
        if (viewPager.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager.getAdapter().getItemCount();
        // With no adapter, no items or user input disabled, the view ends up with no page actions
        // at all.
        if (itemCount == 0 || !viewPager.mUserInputEnabled) {
            return;
        }
        int orientation = viewPager.getOrientation();
        Toolbar$3 previousPageCommand = (Toolbar$3) this.callsStarted;
        zzcu nextPageCommand = (zzcu) this.timeProvider;
        // Orientation 0 is horizontal; the vertical branch below uses down for next and up for
        // previous regardless of layout direction.
        if (orientation == 0) {
            // In right-to-left layouts the horizontal page actions are swapped.
            boolean isRtl = viewPager.mLayoutManager.getLayoutDirection() == 1;
            int nextPageAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (isRtl) {
                previousPageAction = android.R.id.accessibilityActionPageRight;
            }
            // With 3 items: at item 0 only the next action is added, at item 2 only the previous
            // one, and at item 1 both.
            if (viewPager.mCurrentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager,
                        new AccessibilityNodeInfoCompat$AccessibilityActionCompat(nextPageAction), nextPageCommand);
            }
            if (viewPager.mCurrentItem > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager,
                        new AccessibilityNodeInfoCompat$AccessibilityActionCompat(previousPageAction), previousPageCommand);
            }
        } else {
            if (viewPager.mCurrentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager,
                        new AccessibilityNodeInfoCompat$AccessibilityActionCompat(android.R.id.accessibilityActionPageDown),
                        nextPageCommand);
            }
            if (viewPager.mCurrentItem > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager,
                        new AccessibilityNodeInfoCompat$AccessibilityActionCompat(android.R.id.accessibilityActionPageUp),
                        previousPageCommand);
            }
        }
    }

    /**
     * Passes the event to the wrapped object's "he" method in a map holding a freshly created
     * Throwable under "t", null under "aid" and the event under "evt"; the elapsed time is
     * reported under 3003, and failures become zzfnx 2005.
     */
    public synchronized void dispatchMotionEvent(MotionEvent motionEvent) throws zzfnx {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Map hashMap = new HashMap();
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            this.timeProvider.getClass().getDeclaredMethod("he", Map.class).invoke(this.timeProvider, hashMap);
            ((zzfmc) this.callsFailed).zzd(3003, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new zzfnx(2005, e);
        }
    }

    /**
     * Invokes "lcs" and unboxes the result; a null or non-Integer return raises an exception
     * inside the try and so also surfaces as zzfnx 2006.
     */
    public synchronized int readCounter() throws zzfnx {
        try {
            return ((Integer) this.timeProvider.getClass().getDeclaredMethod("lcs").invoke(this.timeProvider)).intValue();
        } catch (Exception e) {
            throw new zzfnx(2006, e);
        }
    }

    private final void recordError(Throwable th) {
    }

    /**
     * Invokes "init" and unboxes the returned Boolean; no timing is reported, and any failure
     * becomes zzfnx 2001.
     */
    public synchronized boolean initEngine() throws zzfnx {
        try {
            return ((Boolean) this.timeProvider.getClass().getDeclaredMethod("init").invoke(this.timeProvider)).booleanValue();
        } catch (Exception e) {
            throw new zzfnx(2001, e);
        }
    }

    @Override
    public void zza(Throwable th) {
        // Instances with classId 8 ignore failures entirely; every other classId runs the failure
        // handling below.
        switch (this.classId) {
            case 8:
                return;
            default:
                zzbbj loggingFlag = zzbby.zzfL;
                if (((Boolean) zzbd.zza.zzd.zzb(loggingFlag)).booleanValue()) {
                    zze.zzb("Banner ad failed to load", th);
                }
                // Locks the same object as the default branch of zzb, so failure and success
                // handling for one zzewr never interleave.
                synchronized ((zzewr) this.callsFailed) {
                    com.google.android.gms.ads.internal.client.zze adError = zzfcb.zzb(th,
                            ((zzcot) this.callsSucceeded).zzc().zzl);
                    ((zzewr) this.callsFailed).zzn = adError;
                    ((zzcot) this.callsSucceeded).zze().zzdz(adError);
                    zzfbx.zzb(adError.zza, "BannerAdLoader.onFailure", th);
                    zzewr bannerAdLoader = (zzewr) this.callsFailed;
                    // When zzm is set, zzt runs and zzh.zzd then receives zzj.zzc() from the
                    // loader.
                    if (bannerAdLoader.zzm) {
                        bannerAdLoader.zzt();
                        zzewr currentLoader = (zzewr) this.callsFailed;
                        currentLoader.zzh.zzd(currentLoader.zzj.zzc());
                    }
                    zzffy loadTracker;
                    // The tracker path is taken only when the zzbdr.zzc flag is on and
                    // timeProvider is non-null; otherwise the event is finished and handed to the
                    // zzewr's zzi instead, and both paths mark it with zzg(false).
                    if (((Boolean) zzbdr.zzc.zze()).booleanValue()
                            && (loadTracker = (zzffy) this.timeProvider) != null) {
                        loadTracker.zzc(adError);
                        zzffn loadEvent = (zzffn) this.callsStarted;
                        loadEvent.zzh(th);
                        loadEvent.zzg(false);
                        loadTracker.zza(loadEvent);
                        loadTracker.zzh();
                    } else {
                        zzfgb zzi = ((zzewr) this.callsFailed).zzi;
                        zzffn loadEvent = (zzffn) this.callsStarted;
                        loadEvent.zza(adError);
                        loadEvent.zzh(th);
                        loadEvent.zzg(false);
                        zzi.zzc(loadEvent.zzm());
                    }
                }
                return;
        }
    }

    /**
     * Registers the zzbnt under a fresh random UUID before calling the engine, so a reply carrying
     * that id can be matched to this request and its result future.
     */
    @Override
    public void zza(Object obj) {
        zzbmg engine = (zzbnd) obj;
        zze.zza("callJs > getEngine: Promise fulfilled");
        Object args = this.callsStarted;
        zzbzf resultFuture = (zzbzf) this.callsSucceeded;
        zzbnu request = (zzbnu) this.callsFailed;
        zzbmw engineReference = (zzbmw) this.timeProvider;
        try {
            zzs utilities = zzv.zza.zzd;
            String uuid = UUID.randomUUID().toString();
            zzbiy.zzo_2.zzc(uuid, new zzbnt(request, engineReference, resultFuture));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            // The JSON sent is {"id": uuid, "args": ...}, with the args converted by the request's
            // zzb.
            jSONObject.put("args", request.zzb.zzb_3(args));
            engine.zzp(request.zzd, jSONObject);
        } catch (Exception e) {
            // On any failure the future is completed with the exception, and engineReference.zzb()
            // runs in the finally even if that or the logging throws; on success this method does
            // not call it.
            try {
                resultFuture.zzd(e);
                int i = zze.$r8$clinit;
                zzo.zzh("Unable to invokeJavascript", e);
            } finally {
                engineReference.zzb();
            }
        }
    }

    /**
     * Builds the emoji lookup from the flatbuffer list; callsFailed, timeProvider, the tree root
     * and the char array are all assigned before the loop, which passes this to each rasterizer
     * while construction is still under way.
     */
    public CallTracer(Typeface typeface, MetadataList metadataList) {
        this.classId = 3;
        this.callsFailed = typeface;
        this.timeProvider = metadataList;
        this.callsSucceeded = new MetadataRepo$Node(1024);
        // The list length is stored behind an offset into the flatbuffer.
        int listOffset = metadataList.__offset(6);
        int listLength = 0;
        if (listOffset != 0) {
            int position = listOffset + metadataList.bb_pos;
            // The stored int is a relative offset: with listOffset 8 and bb_pos 100, position is
            // 108; if the int there is 20, the vector starts at 128 and its first int is the
            // element count.
            int vectorPosition = ((ByteBuffer) metadataList.bb).getInt(position) + position;
            listLength = ((ByteBuffer) metadataList.bb).getInt(vectorPosition);
        }
        // Two chars per item is enough because Character.toChars writes one char for a BMP
        // codepoint and two for a supplementary one, at slot i * 2.
        this.callsStarted = new char[(listLength * 2)];
        // Repeats the same field 6 lookup, so itemCount always equals listLength.
        int itemsOffset = metadataList.__offset(6);
        int itemCount = 0;
        if (itemsOffset != 0) {
            int position = itemsOffset + metadataList.bb_pos;
            int vectorPosition = ((ByteBuffer) metadataList.bb).getInt(position) + position;
            itemCount = ((ByteBuffer) metadataList.bb).getInt(vectorPosition);
        }
        for (int i = 0; i < itemCount; i++) {
            TypefaceEmojiRasterizer typefaceEmojiRasterizer = new TypefaceEmojiRasterizer(this, i);
            Table metadataItem = typefaceEmojiRasterizer.getMetadataItem();
            int idOffset = metadataItem.__offset(4);
            // An item whose id field at offset 4 is absent gets codepoint 0.
            int codepoint = idOffset != 0 ? ((ByteBuffer) metadataItem.bb).getInt(idOffset + metadataItem.bb_pos) : 0;
            Character.toChars(codepoint, (char[]) this.callsStarted, i * 2);
            // Items with no codepoints are rejected; each other item is inserted into the tree
            // over codepoint indices 0 to length - 1.
            Cache$Companion.checkArgument("invalid metadata codepoint length", typefaceEmojiRasterizer.getCodepointsLength() > 0);
            ((MetadataRepo$Node) this.callsSucceeded).put(typefaceEmojiRasterizer, 0, typefaceEmojiRasterizer.getCodepointsLength() - 1);
        }
    }

    /**
     * classId 2 prepares the dfs state: an empty dependency map, an empty result list, an empty
     * visiting set and a pool of size 10; every other classId gets three GrpcAttributes.create()
     * values and the system time provider.
     */
    public CallTracer(int classId) {
        this.classId = classId;
        GrpcUtil$3 grpcUtil$3;
        switch (classId) {
            case 2:
                this.timeProvider = new Pools$SimplePool(10);
                this.callsStarted = new SimpleArrayMap(0);
                this.callsSucceeded = new ArrayList();
                this.callsFailed = new HashSet();
                return;
            default:
                grpcUtil$3 = GrpcUtil$3.SYSTEM_TIME_PROVIDER;
                this.callsStarted = GrpcAttributes.create();
                this.callsSucceeded = GrpcAttributes.create();
                this.callsFailed = GrpcAttributes.create();
                this.timeProvider = grpcUtil$3;
                return;
        }
    }

    /**
     * Leaves all four slots null; the flag is not read.
     */
    public CallTracer(int classId, boolean flag) {
        this.classId = classId;
    }

    /**
     * The zzcu in timeProvider and the Toolbar$3 in callsStarted are the next-page and
     * previous-page commands that updatePageAccessibilityActions attaches.
     */
    public CallTracer(ViewPager2 viewPager2) {
        this.classId = 4;
        this.callsFailed = viewPager2;
        this.timeProvider = new zzcu(this, 13);
        this.callsStarted = new Toolbar$3(this, 15);
    }

    /**
     * Null input yields null; otherwise the whole byte array is wrapped as the zzc payload of a
     * zzatb whose zzf is set to 5, with zzbu called on the builder before each setter.
     */
    public static String encodeProtoToBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        zzgxa builder = zzatb.zza();
        builder.zzbu();
        zzatb.zzf((zzatb) builder.zza_4, 5);
        zzgvv payload = zzgvy.zzv(bytes, 0, bytes.length);
        builder.zzbu();
        zzatb.zzc((zzatb) builder.zza_4, payload);
        // Flags 11 combine URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), so the text has no line
        // breaks or trailing '=' and uses '-' and '_'.
        return Base64.encodeToString(((zzatb) builder.zzbn()).zzaV(), 11);
    }

    @Override
    public void zzb(Object obj) {
        switch (this.classId) {
            // For classId 8 the argument is a web view that is first configured with the zzfaf and
            // zzfai held in timeProvider and callsStarted.
            case 8:
                zzceb webView = (zzceb) obj;
                zzfaf adConfiguration = (zzfaf) this.timeProvider;
                webView.zzW(adConfiguration, (zzfai) this.callsStarted);
                zzcej webViewClient = webView.zzN();
                boolean booleanValue = ((Boolean) zzbd.zza.zzd.zzb(zzbby.zzke)).booleanValue();
                zzdmf adManager;
                zzcln eventListener;
                // Listener wiring happens only when the zzke flag is on and the view returned a
                // client.
                if (booleanValue && webViewClient != null) {
                    adManager = (zzdmf) this.callsFailed;
                    zzfia reporter = adManager.zzj;
                    eventListener = (zzcln) this.callsSucceeded;
                    webViewClient.zzK(eventListener, adManager.zzi, reporter);
                    webViewClient.zzM(eventListener, adManager.zzi, adManager.zzd);
                }
                booleanValue = ((Boolean) zzbd.zza.zzd.zzb(zzbby.zzmV)).booleanValue();
                // The "/logScionEvent" handler is first removed with zzO and then re-added, only
                // when the zzmV flag is on, a client exists and zzp accepts the client view's
                // context.
                if (booleanValue && webViewClient != null) {
                    zzbxm analyticsHelper = zzv.zza.zzA;
                    View view = webViewClient.zzc;
                    if (analyticsHelper.zzp(view.getContext())) {
                        webViewClient.zzO("/logScionEvent");
                        new HashMap();
                        webViewClient.zzB("/logScionEvent", new zzbjf(view.getContext(), adConfiguration.zzaw));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Success counterpart of zza(Throwable): under the same lock it calls zzq when zzm
                // is set, then records the zzb and zza values from the result and marks the event
                // with zzg(true) on whichever path the flag and timeProvider select.
                zzewr bannerAdLoader = (zzewr) this.callsFailed;
                zzcpw bannerAd = (zzcnp) obj;
                synchronized (bannerAdLoader) {
                    zzewr currentLoader = (zzewr) this.callsFailed;
                    if (currentLoader.zzm) {
                        currentLoader.zzq();
                    }
                    zzffy loadTracker;
                    if (((Boolean) zzbdr.zzc.zze()).booleanValue()
                            && (loadTracker = (zzffy) this.timeProvider) != null) {
                        loadTracker.zzg(bannerAd.zza.zzb);
                        loadTracker.zze(bannerAd.zzf.zza);
                        zzffn loadEvent = (zzffn) this.callsStarted;
                        loadEvent.zzg(true);
                        loadTracker.zza(loadEvent);
                        loadTracker.zzh();
                    } else {
                        zzfgb zzi = ((zzewr) this.callsFailed).zzi;
                        zzffn loadEvent = (zzffn) this.callsStarted;
                        loadEvent.zzb(bannerAd.zza.zzb);
                        loadEvent.zzd(bannerAd.zzf.zza);
                        loadEvent.zzg(true);
                        zzi.zzc(loadEvent.zzm());
                    }
                }
                return;
        }
    }

    /**
     * Arguments follow field order here, unlike the five-argument constructor; the flag is not
     * read.
     */
    public CallTracer(int classId, Object timeProvider, Object callsStarted, Object callsSucceeded, Object callsFailed, boolean flag) {
        this.classId = classId;
        this.timeProvider = timeProvider;
        this.callsStarted = callsStarted;
        this.callsSucceeded = callsSucceeded;
        this.callsFailed = callsFailed;
    }
}
