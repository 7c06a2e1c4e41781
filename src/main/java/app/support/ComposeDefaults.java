/*
 * Resolves the defaulted arguments of a vertical lazy list and hands them to LazyList, keeping
 * Compose's changed-mask bookkeeping in step. Each parameter has a three-bit slot in flags: a slot
 * the caller left at zero is filled by asking the composer. If every slot reads unchanged and the
 * force bit is clear, the body is skipped. Otherwise the defaults are resolved between
 * startDefaults and endDefaults, and the mask is repacked into LazyList's parameter order. The
 * restart block then replays the call with the resolved values and the original masks.
 */
package app.support;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.Padding;
import lists.ComposableUpdate;

/**
 * Entry point that resolves defaulted parameters and forwards everything to LazyList,
 * recording a restart block so the call can be replayed with the same arguments.
 */
public abstract class ComposeDefaults {

  // Each parameter owns a slot in the changed mask (flags); dVal marks parameters left at their defaults.
  public static final void verticalList(int flags, int dVal,
      Alignment.Horizontal alignment,
      Modifier modifier,
      OverscrollEffect shape,
      FlingBehavior border,
      Arrangement.Vertical size,
      PaddingValues padding,
      Composer composer, LazyListState state, Function1<? super LazyListScope, Unit> content, boolean enabled) {
    // The group opened here is closed by endRestartGroup on both the execute and skip paths, which
    // keeps the composer's group stack balanced.
    composer.startRestartGroup(53695811);
    int bits;
    // Slot 0 (modifier) is compared only when the caller left it uncertain; 4 means changed, 2
    // means same.
    if ((flags & 6) == 0) {
      bits = (composer.changed(modifier) ? 4 : 2) | flags;
    } else {
      bits = flags;
    }
    if ((flags & 0x30) == 0) {
      // A defaulted state (dVal bit 2) is recorded as same without comparing it, since its real
      // value is only remembered further down.
      bits |= (dVal & 2) == 0 && composer.changed(state) ? 0x20 : 0x10;
    }
    int paddingDefault = dVal & 4;
    PaddingValues padding2;
    if (paddingDefault != 0) {
      // A defaulted padding fills both low bits of its slot instead of being compared.
      bits |= 0x180;
      padding2 = padding;
    } else if ((flags & 0x180) == 0) {
      padding2 = padding;
      bits |= composer.changed(padding) ? 0x100 : 0x80;
    } else {
      padding2 = padding;
    }
    // The reverse-layout slot is always filled in here without asking the composer: the list is
    // never reversed.
    int bits2 = bits | 0xC00;
    Arrangement.Vertical space2;
    // Slot 4 (size) follows the same pattern, but a defaulted size is marked same rather than
    // compared.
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
    Alignment.Horizontal bestChoice;
    if (alignmentDefault != 0) {
      bits2 |= 0x30000;
      bestChoice = alignment;
    } else if ((0x30000 & flags) == 0) {
      bestChoice = alignment;
      bits2 |= composer.changed(alignment) ? 0x20000 : 0x10000;
    } else {
      bestChoice = alignment;
    }
    FlingBehavior border2;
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
    // Slot 7 always gets 0xC00000, and slot 8 gets its same bit 0x2000000 unless the caller
    // already set that slot; neither slot is compared.
    int ff8 = 0xC00000 | bits2;
    if ((0x6000000 & flags) == 0) {
      ff8 = 0x2C00000 | bits2;
    }
    if ((0x30000000 & flags) == 0) {
      ff8 |= composer.changedInstance(content) ? 0x20000000 : 0x10000000;
    }
    OverscrollEffect hVar;
    LazyListState B0;
    // Example: with flags and dVal both 0 and every comparison false, ff8 becomes 0x12C92C92.
    // Masked with 0x12492493 that gives exactly 0x12492492, so the body is not executed.
    if (composer.shouldExecute((0x12492493 & ff8) != 0x12492492, ff8 & 1)) {
      composer.startDefaults();
      int newBits;
      // Force bit clear and defaults still valid means the earlier resolved defaults hold.
      // Defaulted slots are cleared back to uncertain and nothing is recomputed.
      if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        if ((dVal & 2) != 0) {
          ff8 &= ~0x70;
        }
        if ((dVal & 0x10) != 0) {
          ff8 &= ~0xE000;
        }
        // Masking with 0xF1FFFFFF clears slot 8 (bits 25 to 27) on this path and on the one below.
        newBits = ((dVal & 0x40) != 0 ? ff8 & ~0x380000 : ff8) & 0xF1FFFFFF;
        hVar = shape;
        B0 = state;
      } else {
        if ((dVal & 2) != 0) {
          // The trailing 3 tells rememberLazyListState that both index arguments are defaulted.
          B0 = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
          ff8 &= ~0x70;
        } else {
          B0 = state;
        }
        if (paddingDefault != 0) {
          float zero = 0;
          padding2 = new Padding(zero, zero, zero, zero);
        }
        if ((dVal & 0x10) != 0) {
          Arrangement.Vertical defaultSize = Arrangement.INSTANCE.getTop();
          ff8 &= ~0xE000;
          space2 = defaultSize;
        }
        if (alignmentDefault != 0) {
          bestChoice = Alignment.Companion.getStart();
        }
        if ((dVal & 0x40) != 0) {
          // The fling behaviour is remembered and rebuilt only when the decay spec differs from
          // the last composition or nothing has been stored yet.
          DecayAnimationSpec<Float> token = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
          boolean tokenChanged = composer.changed(token);
          Object object3 = composer.rememberedValue();
          if (tokenChanged || object3 == Composer.Companion.getEmpty()) {
            object3 = new DefaultFlingBehavior(token, ScrollableKt.getDefaultScrollMotionDurationScale());
            composer.updateRememberedValue(object3);
          }
          FlingBehavior borderState = (FlingBehavior) object3;
          ff8 &= ~0x380000;
          border2 = borderState;
        }
        hVar = (dVal & 0x100) != 0 ? OverscrollKt.rememberOverscrollEffect(composer, 0) : shape;
        newBits = ff8 & 0xF1FFFFFF;
        // Enabled falls back to true when it was left at its default.
        if ((dVal & 0x80) != 0) {
          enabled = true;
        }
      }
      composer.endDefaults();
      // Slots are repacked because LazyList takes its parameters in a different order, each slot
      // keeping its three-bit width; the layout is vertical and not reversed.
      int shifted = newBits >> 3;
      // In the first mask, 0x6000 stands for the literal true in slot 4, and alignment moves from
      // slot 5 up to slot 9. In the second mask, size (slot 4) becomes slot 0 and content (slot 9)
      // becomes slot 3.
      LazyListKt.LazyList(modifier, B0, padding2, false, true, border2, enabled, hVar, 0, bestChoice,
          space2, null, null, content, composer, newBits & 0xE | 0x6000 | newBits & 0x70 | newBits & 0x380 | newBits & 0x1C00
          | 0x70000 & shifted | shifted & 0x380000 | newBits << 12 & 0x70000000,
          newBits >> 12 & 0xE | newBits >> 18 & 0x1C00, 6400);
    } else {
      // On a skip, the earlier output stays in place, and the caller's shape and state are what
      // the restart block receives.
      composer.skipToGroupEnd();
      hVar = shape;
      B0 = state;
    }
    ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
    // A null scope means this group has nothing that could make it recompose, so no restart block
    // is registered.
    if (scopeUpdateScope != null) {
      scopeUpdateScope.updateScope(new ComposableUpdate(modifier, B0, padding2, space2, bestChoice,
          border2, enabled, hVar, content, flags, dVal));
    }
  }

}
