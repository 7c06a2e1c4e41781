package app.support;

import functions.ItemContent;
import layout.LayoutSizes;
import layout.Padding;
import layout.PaddingValues;
import layout.Size;
import layout.SizeConstant;
import lists.ComposableUpdate;
import lists.Dispatcher;
import lists.DispatcherFactory;
import motion.Border;
import motion.BorderState;
import resources.ResourceDefaults;
import shapes.Shape;
import shapes.ShapeDefaults;
import app.state2.ComposerConstants;
import state.RestartScope;
import state.UiComposer;
import tokens.BorderToken;
import ui.Alignment;
import ui.AlignmentCompanion;
import ui.Modifier;

/**
 * Entry point that resolves defaulted parameters and forwards everything to ListContent.render,
 * recording a restart block so the call can be replayed with the same arguments.
 */
public abstract class ComposeDefaults {

  // Each parameter owns a slot in the changed mask (flags); dVal marks parameters left at their defaults.
  public static final void verticalList(int flags, int dVal,
      Alignment alignment,
      Modifier modifier,
      Shape shape,
      Border border,
      Size size,
      PaddingValues padding,
      UiComposer composer, Dispatcher state, ItemContent content, boolean enabled) {
    composer.startRestartGroup(53695811);
    int bits;
    // A zero slot means the caller did not say whether modifier changed, so the composer is asked;
    // 4 marks changed, 2 unchanged.
    if ((flags & 6) == 0) {
      bits = (composer.changed(modifier) ? 4 : 2) | flags;
    } else {
      bits = flags;
    }
    if ((flags & 0x30) == 0) {
      // A defaulted state is never compared, since its value is produced inside the defaults
      // block.
      bits |= (dVal & 2) == 0 && composer.changed(state) ? 0x20 : 0x10;
    }
    int paddingDefault = dVal & 4;
    PaddingValues padding2;
    if (paddingDefault != 0) {
      // Defaulted padding is marked as both bits set so it is treated as already known and not
      // compared.
      bits |= 0x180;
      padding2 = padding;
    } else if ((flags & 0x180) == 0) {
      padding2 = padding;
      bits |= composer.changed(padding) ? 0x100 : 0x80;
    } else {
      padding2 = padding;
    }
    // Shape's slot is always filled in here without asking the composer.
    int bits2 = bits | 0xC00;
    Size space2;
    if ((flags & 0x6000) == 0) {
      int sizeBits;
      if ((dVal & 0x10) == 0) {
        space2 = size;
        if (composer.changed(size)) {
          sizeBits = 0x4000;
        } else {
          sizeBits = 0x2000;
        }
      } else {
        space2 = size;
        sizeBits = 0x2000;
      }
      bits2 |= sizeBits;
    } else {
      space2 = size;
    }
    int alignmentDefault = dVal & 0x20;
    Alignment bestChoice;
    if (alignmentDefault != 0) {
      bits2 |= 0x30000;
      bestChoice = alignment;
    } else if ((0x30000 & flags) == 0) {
      bestChoice = alignment;
      bits2 |= composer.changed(alignment) ? 0x20000 : 0x10000;
    } else {
      bestChoice = alignment;
    }
    Border border2;
    if ((0x180000 & flags) == 0) {
      int borderBits;
      if ((dVal & 0x40) == 0) {
        border2 = border;
        if (composer.changed(border)) {
          borderBits = 0x100000;
        } else {
          borderBits = 0x80000;
        }
      } else {
        border2 = border;
        borderBits = 0x80000;
      }
      bits2 |= borderBits;
    } else {
      border2 = border;
    }
    int ff8 = 0xC00000 | bits2;
    if ((0x6000000 & flags) == 0) {
      ff8 = 0x2C00000 | bits2;
    }
    if ((0x30000000 & flags) == 0) {
      ff8 |= composer.changedInstance(content) ? 0x20000000 : 0x10000000;
    }
    Shape hVar;
    Dispatcher B0;
    // Skipping is allowed only when every slot reads as unchanged; the 0x12492493 mask keeps the
    // low bit of each three-bit slot plus bit 0.
    if (composer.shouldExecute(ff8 & 1, (0x12492493 & ff8) != 0x12492492)) {
      composer.startDefaults();
      int newBits;
      // When only restarting with valid defaults, the earlier resolved values are reused and their
      // slots cleared so they are not reported as changed.
      if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        if ((dVal & 2) != 0) {
          ff8 &= ~0x70;
        }
        if ((dVal & 0x10) != 0) {
          ff8 &= ~0xE000;
        }
        // 0xF1FFFFFF clears the slot ending at 0x6000000, which is always forced above.
        newBits = ((dVal & 0x40) != 0 ? ff8 & ~0x380000 : ff8) & 0xF1FFFFFF;
        hVar = shape;
        B0 = state;
      } else {
        if ((dVal & 2) != 0) {
          B0 = DispatcherFactory.remember(0, composer, 0, 3);
          ff8 &= ~0x70;
        } else {
          B0 = state;
        }
        if (paddingDefault != 0) {
          float zero = 0;
          padding2 = new Padding(zero, zero, zero, zero);
        }
        if ((dVal & 0x10) != 0) {
          SizeConstant defaultSize = LayoutSizes.DEFAULT;
          ff8 &= ~0xE000;
          space2 = defaultSize;
        }
        if (alignmentDefault != 0) {
          bestChoice = AlignmentCompanion.DEFAULT;
        }
        if ((dVal & 0x40) != 0) {
          // The border state is remembered and rebuilt only when the token changes or no value is
          // stored yet.
          BorderToken token = ResourceDefaults.borderToken(composer);
          boolean tokenChanged = composer.changed(token);
          Object object3 = composer.rememberedValue();
          if (tokenChanged || object3 == ComposerConstants.EMPTY) {
            object3 = new BorderState(token);
            composer.updateRememberedValue(object3);
          }
          BorderState borderState = (BorderState) object3;
          ff8 &= ~0x380000;
          border2 = borderState;
        }
        hVar = ShapeDefaults.defaultShape(composer);
        newBits = ff8 & 0xF1FFFFFF;
        // Enabled is reset to true whenever defaults are recomputed.
        enabled = true;
      }
      composer.endDefaults();
      // Slots are repacked because ListContent.render takes its parameters in a different order,
      // each slot keeping its three-bit width.
      int shifted = newBits >> 3;
      ListContent.render(newBits & 0xE | 0x6000 | newBits & 0x70 | newBits & 0x380 | newBits & 0x1C00
          | 0x70000 & shifted | shifted & 0x380000 | newBits << 12 & 0x70000000,
          newBits >> 12 & 0xE | newBits >> 18 & 0x1C00, bestChoice, modifier, hVar, border2,
          space2, padding2, composer, B0, content, enabled);
    } else {
      composer.skipToGroupEnd();
      hVar = shape;
      B0 = state;
    }
    // A null scope means nothing read here can trigger recomposition, so no replay block is
    // stored.
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new ComposableUpdate(modifier, B0, padding2, space2, bestChoice,
          border2, enabled, hVar, content, flags, dVal);
    }
  }

}
