/*
 * Builds a BarcodeModuleLoader from the LoggingOptionsBase passed in as the key. When Firelog is
 * enabled, it initializes the Clearcut logger with the host context and logs the default Firelog
 * event before building the loader. The loader gets the host's context, the ModuleProvider looked
 * up on the host, and the options' library name.
 */
package app.vision;

import android.content.Context;

import java.util.ArrayList;

import clearcut.ClearcutLogger;
import common.ControlPoint;
import encoding.EventTag;
import firelog.FirelogEvent;
import modules.ModuleHost;
import modules.ModuleProvider;

public final class BarcodeModuleFactory extends ControlPoint {
   @Override
   public final Object create(Object key) {
      // Throws ClassCastException if the key is anything other than a LoggingOptionsBase.
      LoggingOptionsBase options = (LoggingOptionsBase) key;
      // Reading the field makes sure the loader class is initialized.
      Object moduleNames = BarcodeModuleLoader.MODULE_NAMES;
      ModuleHost host = ModuleHost.getInstance();
      Context context = ModuleHost.getInstance().getContext();
      ArrayList loggers = new ArrayList();
      if (options.isEnableFirelog()) {
         BookshelfHistoryContent content = new BookshelfHistoryContent();
         FirelogEvent event = FirelogEvent.DEFAULT;
         // Initialization comes before getInstance() so the logger is given the context first.
         ClearcutLogger.initialize(context);
         ClearcutLogger.getInstance().log(event);
         FirelogEvent.EVENTS.contains(new EventTag("json"));
         loggers.add(content);
      }

      String libraryName = options.getLibraryName();
      Context hostContext = host.getContext();
      // The provider is looked up by class on the same host fetched at the start.
      ModuleProvider provider = host.get(ModuleProvider.class);
      return new BarcodeModuleLoader(hostContext, provider, libraryName);
   }
}
