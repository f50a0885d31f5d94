package app.vision;

import java.util.concurrent.Callable;

import versions.VersionRegistry;

/**
 * Registered by the loader. Each call asks the version registry again using the loader's
 * application string.
 */
public final class DynamiteLoaderTask implements Callable {
   public final BarcodeModuleLoader loader;

   public DynamiteLoaderTask(BarcodeModuleLoader loader) {
      this.loader = loader;
   }

   // Looks up the version registered for the loader's library name.
   @Override
   public final Object call() {
      return VersionRegistry.INSTANCE.getVersion(this.loader.application);
   }
}
