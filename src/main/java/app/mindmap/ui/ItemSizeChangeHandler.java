/*
 * Keeps one shared registry of Content prototypes keyed by each prototype's label, plus a render
 * gate created when the class loads. Initializer.registerDefaults fills the registry with the card
 * layout, the pen strokes and mark, the board state and the shape types. It does so only when the
 * gate's isOpen(false, true) check passes. register can also be called directly to add a single
 * entry.
 */
package app.mindmap.ui;

import app.element.BoardState;
import app.element.CardLayout;
import app.element.Content;
import app.element.ShapeContent;
import app.pen.BallpointStroke;
import app.pen.FountainStroke;
import app.pen.MarkShape;
import app.pen.PencilStroke;
import app.render.RenderGate;
import app.render.RenderGates;
import app.resources.Card;
import app.shape.AxisShape;
import app.shape.BezierShape;
import app.shape.CircleShape;
import app.shape.EllipseShape;
import app.shape.RhombusShape;
import app.shape.TrapeziumShape;
import app.shape.WaveShape;
import com.dalneren.utils.misc.ClassLoader;

public final class ItemSizeChangeHandler {
  public static final ClassLoader<Content> modules;
  
  public static final RenderGate settings;

  static {
    new ClassLoader<>();
    modules = new ClassLoader<>();
    settings = RenderGates.create();
  }
  
  public static final class Initializer {
    public static void register(Content param1Content) {
      // Each entry's key is whatever getLabel returns at registration.
      ItemSizeChangeHandler.modules.add(param1Content.getLabel(), param1Content);
    }
    
    // Registers the built-in content types once.
    public static void registerDefaults() {
      if (ItemSizeChangeHandler.settings.isOpen(false, true)) {
        // The card layout is registered wrapped around a new Card.
        register(new CardLayout(new Card()));
        register(new BallpointStroke());
        register(new PencilStroke());
        register(new FountainStroke());
        register(new MarkShape());
        register(new BoardState());
        register(new ShapeContent());
        register(new BezierShape());
        register(new AxisShape());
        register(new CircleShape());
        register(new EllipseShape());
        register(new RhombusShape());
        register(new TrapeziumShape());
        register(new WaveShape());
      } 
    }
  }
}
