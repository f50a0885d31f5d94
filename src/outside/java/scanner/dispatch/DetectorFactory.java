/*
 * Builds a BaseTool on demand from four injected sources: three Direction providers and a
 * CardUtils whose result must be a DetectionListener. The public final fields are set once by the
 * constructor, and get() reads all four in a fixed order each time it is called.
 */
package scanner.dispatch;

import java.util.concurrent.Executor;

import binding.CardUtils;
import factory.TaggedFunction1;
import provider.Direction;
import storage.Anchor;
import sync.Synchronizer;

public final class DetectorFactory
  implements TaggedFunction1
{
  public final Direction<Executor> executorProvider;
  public final Direction<Anchor> anchorProvider;
  public final CardUtils listenerSource;
  public final Direction<Synchronizer> synchronizerProvider;
  
  public DetectorFactory(Direction<Executor> paramDirection, Direction<Anchor> paramDirection1, CardUtils paramCardUtils, Direction<Synchronizer> paramDirection2)
  {
    executorProvider = paramDirection;
    anchorProvider = paramDirection1;
    listenerSource = paramCardUtils;
    synchronizerProvider = paramDirection2;
  }
  
  /**
   * Each call makes a new BaseTool. If the CardUtils source yields something other than a
   * DetectionListener, the cast throws ClassCastException before the synchronizer provider is ever
   * asked.
   */
  @Override
  public final Object get()
  {
    Executor executor = executorProvider.get();
    Anchor anchor = anchorProvider.get();
    DetectionListener listener = (DetectionListener)listenerSource.get();
    Synchronizer synchronizer = synchronizerProvider.get();
    return new BaseTool(executor, anchor, listener, synchronizer);
  }
}
