/*
 * A single Function0 whose invoke runs one of twelve unrelated tasks, picked by an integer fixed
 * at construction, each working on the stored target object. Cases 0 and 8 to 11 build list
 * adapters and pass a screen method in as the click handler. Cases 1 and 2 enqueue or reschedule
 * background work, and cases 3, 5 and 6 resolve proxy plugins and their default configuration.
 * Case 4 builds a notification callback and case 7 reads a dialog argument, while any other id
 * returns the target unchanged. The target must have the type that the chosen case casts to, or
 * invoke throws ClassCastException.
 */
package io.valnolix.pb.ui.tab;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.EnqueueRunnable;
import com.android.billingclient.api.zzcv;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.Core$$ExternalSyntheticLambda7;
import com.github.shadowsocks.acl.Acl$fromReader$1$1;
import com.github.shadowsocks.bg.ProxyInstance;
import com.github.shadowsocks.bg.ServiceNotification;
import com.github.shadowsocks.bg.ServiceNotification$callback$2$1;
import com.github.shadowsocks.plugin.Plugin;
import com.github.shadowsocks.plugin.PluginList;
import com.github.shadowsocks.plugin.PluginManager;
import com.github.shadowsocks.plugin.PluginManager$InitResult;
import com.github.shadowsocks.plugin.PluginManager$PluginNotFoundException;
import com.github.shadowsocks.plugin.fragment.AlertDialogFragment;
import com.github.shadowsocks.utils.UtilsKt$listenForPackageChanges$1;
import io.valnolix.pb.data.local.SharedPreferences;
import io.valnolix.pb.ui.onboarding.BoardingSearchEnginesAdapter;
import io.valnolix.pb.ui.onboarding.OnBoardingFourthPage;
import io.valnolix.pb.ui.search.SearchFragment;
import io.valnolix.pb.ui.search.suggestions.SearchSuggestionAdapter;
import io.valnolix.pb.ui.serverlist.ServerListAdapter;
import io.valnolix.pb.ui.serverlist.ServerListFragment;
import io.valnolix.pb.ui.settings.ChangeLanguageAdapter;
import io.valnolix.pb.ui.settings.ChangeLanguageDialogFragment;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class TabsFragmentLambda0 implements Function0 {
    /**
     * The object the selected case works on; its expected type depends on classId.
     */
    private final Object target;
    /**
     * Chooses the branch in invoke and stays the same for the life of the instance.
     */
    private final int classId;

    public TabsFragmentLambda0(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                TabsFragment tabsFragment = (TabsFragment) this.target;
                // Each callback names a TabsFragment method by name and JVM descriptor, so tab
                // clicks reach openTab and removals reach removeTab on this fragment.
                return new TabsAdapter(new Acl$fromReader$1$1(1, tabsFragment, TabsFragment.class, "openTab", "openTab(Lio/valnolix/pb/data/model/TabModel;)V", 0, 10), new Acl$fromReader$1$1(1, tabsFragment, TabsFragment.class, "removeTab", "removeTab(Lio/valnolix/pb/data/model/TabModel;)V", 0, 11));
            case 1:
                // Enqueues the work continuation held in target and returns Unit, since this
                // branch has no result of its own.
                EnqueueRunnable.enqueue((WorkContinuationImpl) this.target);
                return Unit.INSTANCE;
            case 2:
                // Cancels every scheduled job, resets the scheduled state of all work and schedules it again
                WorkManagerImpl workManager = (WorkManagerImpl) this.target;
                Context context = workManager.mContext;
                // On API 34 and above, everything in the scheduler returned by getWmJobScheduler
                // is cancelled first. After that, each pending job from the system job scheduler
                // service is cancelled by id, and a null or empty pending list skips the loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.getWmJobScheduler(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.getId());
                    }
                }
                WorkDatabase workDatabase = workManager.mWorkDatabase;
                WorkSpecDao_Impl workSpecDao = workDatabase.workSpecDao();
                RoomDatabase database = workSpecDao.__db;
                // Fails at once when called from inside a suspending transaction, before the
                // database is touched.
                database.assertNotSuspendingTransaction();
                // The prepared reset statement is shared, so it is acquired here and released in
                // the outer finally even if the update throws. The transaction is marked
                // successful only after the update, so a failed update is rolled back.
                SharedSQLiteStatement resetStatement = workSpecDao.__preparedStmtOfResetScheduledState;
                FrameworkSQLiteStatement statement = resetStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.internalEndTransaction();
                    }
                } finally {
                    resetStatement.release(statement);
                }
                // Rescheduling runs only after the reset has committed, so the schedulers see the
                // work as no longer scheduled.
                Schedulers.schedule(workManager.mConfiguration, workDatabase, workManager.mSchedulers);
                return Unit.INSTANCE;
            case 3:
                String pluginName = ((ProxyInstance) this.target).profile.plugin;
                // A null plugin name is treated as an empty string before it is wrapped.
                zzcv pluginConfiguration = new zzcv(pluginName == null ? "" : pluginName, 10);
                String pluginId = (String) pluginConfiguration.zzb;
                // An empty id means no plugin is used, and the case returns null. A non-empty id
                // either returns the native init result or ends in an exception.
                if (pluginId.length() != 0) {
                    Throwable failure = null;
                    try {
                        PluginManager$InitResult initResult = PluginManager.initNative(pluginConfiguration);
                        if (initResult != null) {
                            return initResult;
                        }
                    } catch (Throwable initError) {
                        failure = initError;
                    }
                    // A null init result with no exception is reported as plugin not found for
                    // this id. An exception from initNative is passed on as it is.
                    if (failure == null) {
                        failure = new PluginManager$PluginNotFoundException(pluginId);
                    }
                    // rethrow never returns; the throw here only ends the branch as far as the
                    // language's flow rules go.
                    throw rethrow(failure);
                }
                return null;
            case 4:
                ServiceNotification serviceNotification = (ServiceNotification) this.target;
                return new ServiceNotification$callback$2$1(serviceNotification, 0);
            case 5:
                PluginList cachedPlugins;
                // Holding the manager's lock stops two threads from both registering a receiver or
                // both creating the cache. The cache reference is copied out so the lookup runs
                // after the lock is released.
                synchronized (PluginManager.INSTANCE) {
                    // Listens for installed or removed packages once, then builds the plugin cache
                    if (PluginManager.receiver == null) {
                        Context app = Core.getApp();
                        UtilsKt$listenForPackageChanges$1 packageReceiver = new UtilsKt$listenForPackageChanges$1(new Core$$ExternalSyntheticLambda7(15), true);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.intent.action.PACKAGE_ADDED");
                        filter.addAction("android.intent.action.PACKAGE_REMOVED");
                        // Package broadcasts carry a package URI, so without this data scheme the
                        // filter would match none of them.
                        filter.addDataScheme("package");
                        app.registerReceiver(packageReceiver, filter);
                        PluginManager.receiver = packageReceiver;
                    }
                    if (PluginManager.cachedPlugins == null) {
                        PluginManager.cachedPlugins = new PluginList();
                    }
                    cachedPlugins = PluginManager.cachedPlugins;
                }
                // Here target is the plugin id; an unknown id gives null instead of a default
                // configuration.
                Plugin plugin = (Plugin) cachedPlugins.lookup.get((String) this.target);
                return plugin != null ? plugin.getDefaultConfig() : null;
            case 6:
                ProviderInfo providerInfo = (ProviderInfo) this.target;
                // A null provider throws before the default configuration key is read from its
                // metadata.
                Intrinsics.checkNotNull(providerInfo);
                return PluginManager.loadString(providerInfo, "com.github.shadowsocks.plugin.default_config");
            case 7:
                Fragment fragment = (AlertDialogFragment) this.target;
                Bundle arguments = fragment.getArguments();
                // With no arguments, an IllegalStateException naming the fragment is thrown. If
                // arguments exist but have no "arg" entry, checkNotNull throws a
                // NullPointerException instead.
                if (arguments != null) {
                    Parcelable parcelable = arguments.getParcelable("arg");
                    Intrinsics.checkNotNull(parcelable);
                    return parcelable;
                }
                throw new IllegalStateException("Fragment " + fragment + " does not have any arguments.");
            case 8:
                OnBoardingFourthPage onBoardingFourthPage = (OnBoardingFourthPage) this.target;
                SharedPreferences onBoardingPreferences = onBoardingFourthPage.sharedPreferences;
                // If the injected preferences field is not set yet, an
                // UninitializedPropertyAccessException naming it is thrown, and the throw null
                // after it is never reached. Otherwise the adapter starts with the stored search
                // engine.
                if (onBoardingPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                return new BoardingSearchEnginesAdapter(new Acl$fromReader$1$1(1, onBoardingFourthPage, OnBoardingFourthPage.class, "onSearchEngineClick", "onSearchEngineClick(Lio/valnolix/pb/data/model/SearchEngineModel;)V", 0, 6), onBoardingPreferences.getSearchEngine());
            case 9:
                SearchFragment searchFragment = (SearchFragment) this.target;
                return new SearchSuggestionAdapter(new Acl$fromReader$1$1(1, searchFragment, SearchFragment.class, "onSuggestionClick", "onSuggestionClick(Ljava/lang/String;)V", 0, 7));
            case 10:
                ServerListFragment serverListFragment = (ServerListFragment) this.target;
                SharedPreferences serverListPreferences = serverListFragment.sharedPreferences;
                if (serverListPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The server list adapter receives the whole preferences object rather than one
                // value read from it, after the same uninitialized check as case 8.
                return new ServerListAdapter(new Acl$fromReader$1$1(1, serverListFragment, ServerListFragment.class, "onServerClick", "onServerClick(Lio/valnolix/pb/data/model/ShadowSocksServer;)V", 0, 8), serverListPreferences);
            case 11:
                ChangeLanguageDialogFragment changeLanguageDialogFragment = (ChangeLanguageDialogFragment) this.target;
                SharedPreferences languagePreferences = changeLanguageDialogFragment.sharedPreferences;
                if (languagePreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                return new ChangeLanguageAdapter(new Acl$fromReader$1$1(1, changeLanguageDialogFragment, ChangeLanguageDialogFragment.class, "onLanguageClick", "onLanguageClick(Lio/valnolix/pb/data/model/LanguageModel;)V", 0, 9), languagePreferences);
            default:
                // Unknown ids make this act as a supplier that returns its own target.
                return this.target;
        }
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked ones included, leave a method that
        // declares none. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
