/*
 * Supplies a set from SetModule.provideSet, built from the primary provider's value and the shared
 * ads executor. The constructor stores the same two providers whatever the kind, and get follows
 * the same steps in every case, so kind does not change the result. Each get call queries the
 * provider again and does not cache the set.
 */
package unnamed;

import com.google.android.gms.internal.ads.w1;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Provides the set built from the primary provider's value.
 */
public final class SetProvider implements InstanceFactory {

  /**
   * Chooses a switch branch in get; all branches, for 0 to 7 and any other value, run identical
   * code.
   */
  public final int kind;
  public final InstanceProvider<w1> primaryProvider;
  public final InstanceProvider<Executor> executorProvider;

  public SetProvider(final SetModule module, final InstanceProvider<w1> primaryProvider, final InstanceProvider<Executor> executorProvider, final int kind) {
    this.kind = kind;
    switch (kind) {
      case 0:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 1:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 2:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 3:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 4:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 5:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 6:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      case 7:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        break;
      default:
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
        return;
    }
  }

  @Override
  public final Object get() {
    Object object = null;
    switch (this.kind) {
      case 0:
        object = primaryProvider.get();
        // The executor comes from the static AdsExecutors.shared field rather than
        // executorProvider, and it is passed through Checks.checkNotNull before use.
        AdsExecutor executor0 = AdsExecutors.shared;
        Checks.checkNotNull(executor0);
        // The provider's value is cast to w1, so a value of any other type throws
        // ClassCastException here.
        Set set0 = SetModule.provideSet((w1) object, executor0);
        // The set that provideSet returns is passed through Checks.checkNotNull before it is
        // handed back.
        Checks.checkNotNull(set0);
        return set0;
      case 1:
        object = primaryProvider.get();
        AdsExecutor executor1 = AdsExecutors.shared;
        Checks.checkNotNull(executor1);
        Set set1 = SetModule.provideSet((w1) object, executor1);
        Checks.checkNotNull(set1);
        return set1;
      case 2:
        object = primaryProvider.get();
        AdsExecutor executor2 = AdsExecutors.shared;
        Checks.checkNotNull(executor2);
        Set set2 = SetModule.provideSet((w1) object, executor2);
        Checks.checkNotNull(set2);
        return set2;
      case 3:
        object = primaryProvider.get();
        AdsExecutor executor3 = AdsExecutors.shared;
        Checks.checkNotNull(executor3);
        Set set3 = SetModule.provideSet((w1) object, executor3);
        Checks.checkNotNull(set3);
        return set3;
      case 4:
        object = primaryProvider.get();
        AdsExecutor executor4 = AdsExecutors.shared;
        Checks.checkNotNull(executor4);
        Set set4 = SetModule.provideSet((w1) object, executor4);
        Checks.checkNotNull(set4);
        return set4;
      case 5:
        object = primaryProvider.get();
        AdsExecutor executor5 = AdsExecutors.shared;
        Checks.checkNotNull(executor5);
        Set set5 = SetModule.provideSet((w1) object, executor5);
        Checks.checkNotNull(set5);
        return set5;
      case 6:
        object = primaryProvider.get();
        AdsExecutor executor6 = AdsExecutors.shared;
        Checks.checkNotNull(executor6);
        Set set6 = SetModule.provideSet((w1) object, executor6);
        Checks.checkNotNull(set6);
        return set6;
      // Covers kind 7 and every value outside 0 to 7, with the same steps as the numbered cases.
      default:
        object = primaryProvider.get();
        AdsExecutor executor7 = AdsExecutors.shared;
        Checks.checkNotNull(executor7);
        Set set7 = SetModule.provideSet((w1) object, executor7);
        Checks.checkNotNull(set7);
        return set7;
    }
  }
}
