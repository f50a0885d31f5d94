/*
 * Sets up module loading for one library name. The constructor initializes context helpers and
 * lazily creates the shared BookshelfRecycleClick singleton. It then registers a version-lookup
 * task and the provider's getModule with ModuleManager. When the name is a key in MODULE_NAMES, it
 * loads the mapped Dynamite module.
 */
package app.vision;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Objects;

import modules.ContextInitializer;
import modules.ModuleManager;
import modules.ModuleProvider;

public final class BarcodeModuleLoader {
   public static final SingleEntryMap MODULE_NAMES;
   public final String application;

   static {
      // The key goes in slot 0 and the value in slot 1, the layout that SingleEntryMap reads.
      Object[] names = new Object[2];

      names[0] = "optional-module-barcode";
      names[1] = "com.google.android.gms.vision.barcode";

      for (int i = 0; i < 2; ++i) {
         Objects.requireNonNull(names[i]);
      }

      MODULE_NAMES = new SingleEntryMap(names);
   }

   public BarcodeModuleLoader(Context context, ModuleProvider provider, String application) {
      new HashMap();
      new HashMap();
      context.getPackageName();
      ContextInitializer.init(context);
      // Locking on the class stops two concurrent constructors from each creating an instance.
      synchronized (BookshelfRecycleClick.class) {
         if (BookshelfRecycleClick.instance == null) {
            BookshelfRecycleClick.instance = new BookshelfRecycleClick();
         }
      }

      // Assigned before this escapes into DynamiteLoaderTask, whose call() reads the field.
      this.application = application;
      ModuleManager.getInstance().register(new DynamiteLoaderTask(this));
      ModuleManager.getInstance().register(provider::getModule);
      SingleEntryMap moduleNames = MODULE_NAMES;
      if (moduleNames.containsKey(application)) {
         DynamiteModule.a(context, (String) moduleNames.get(application));
      }
   }
}
