/*
 * Selection-handle composables and a shadow-bitmap painter. drawBorderedContent picks a start or
 * end anchor, remembers a SelectionBoundsAction and passes content to drawPainterContent, which
 * remembers a RememberedContent and shows it via Launcher; showSelection emits a sized layout. The
 * composables pack per-parameter change bits into an int, skip work when allowed and register a
 * rerun. createShadowBitmap draws into ComposeImageCache's static surfaces, swapping the shared
 * draw scope's state and restoring it.
 */
package app.icons;

import android.graphics.Bitmap;
import app.brush.DirectionKind;
import app.callbacks.Callback;
import app.callbacks.UnaryCallback;
import app.drawing.DrawScopeContext;
import app.drawscope.CanvasScope;
import app.drawscope.DrawScopeOps;
import app.drawscope.DrawState;
import app.graphics.BitmapImage;
import app.graphics.BitmapSurface;
import app.graphics.ColorConstants;
import app.graphics.ColorConversions;
import app.graphics.DrawSurface;
import app.lambdas.ContentBlock;
import app.lambdas.ContentBlocks;
import app.launch.LaunchMode;
import app.launch.LaunchOptions;
import app.launch.Launcher;
import app.layout.Anchor;
import app.layout.EdgeAnchor;
import app.layout.ModifierFactory;
import app.layout.UiModifier;
import app.leadform.DispatchLambda;
import app.locals.LocalPath;
import app.locals.Locals;
import app.selection.SelectionModifiers;
import app.sizing.LayoutSpecs;
import app.sizing.SizeModifiers;
import app.state2.ComposeEffect;
import app.state2.ComposerConstants;
import app.state2.GroupComposer;
import app.ui.coroutines.ComposeContentRunner;
import app.ui.coroutines.ContentLambda;
import app.ui.coroutines.ContentState;
import app.ui.coroutines.ItemLambda;
import app.ui.coroutines.RememberedContent;
import app.ui.coroutines.SelectionBoundsAction;
import app.ui.coroutines.SelectionDefaults;
import app.ui.coroutines.SliderContentLambda;
import ui.unit.UiLayoutDirection;
import ui.unit.UnitDensity;

public abstract class PainterHelpers {
    public static final void drawPainterContent(final ContentState layoutNode, final Anchor anchor, final ContentBlock composableLambda, final GroupComposer composer, final int n) {
        composer.startRestartGroup(-1090171650);
        int n2;
        // Each parameter owns a bit field (0xE, 0x70, 0x380); if the caller left it zero, the
        // composer is asked, and 4/32/256 marks changed while 2/16/128 marks unchanged.
        if ((n & 0x6) == 0x0) {
            n2 = (((n & 0x8) == 0x0 ? composer.changed(layoutNode) : composer.changedInstance(layoutNode)) ? 4 : 2) | n;
        }
        else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composer.changed(anchor) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n2 |= (composer.changedInstance(composableLambda) ? 256 : 128);
        }
        // The body is skipped only when (n2 & 0x93) == 0x92, meaning all three are marked
        // unchanged with bit 0 clear: 0x92 skips, 0x94 runs.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x93) != 0x92)) {
            // RememberedContent is rebuilt when anchor or layoutNode changed, or when nothing is
            // remembered yet.
            final boolean invalid = (n2 & 0x70) == 0x20
                    | ((n2 & 0xE) == 0x4 || ((n2 & 0x8) != 0x0 && composer.changed(layoutNode)));
            Object m = composer.rememberedValue();
            if (invalid || m == ComposerConstants.empty) {
                m = new RememberedContent(anchor, layoutNode);
                composer.updateRememberedValue(m);
            }
            // Shifting by 3 moves the lambda's bits from 0x180 to 0xC00, Launcher.show's fourth
            // slot, and 0x180 fills the options slot: n2 = 0x100 gives 0x980.
            Launcher.show((RememberedContent) m, null, new LaunchOptions(false, LaunchMode.Inherit, false, 0), composableLambda, composer, (n2 << 3 & 0x1C00) | 0x180, 2);
        }
        else {
            composer.skipToGroupEnd();
        }
        // A non-null scope can rerun this call; it keeps the caller's n, not n2.
        final ComposeEffect s = composer.endRestartGroup();
        if (s != null) {
            s.block = new DispatchLambda((Object) layoutNode, (Object) anchor, (Object) composableLambda, n, 1);
        }
    }

    public static final void drawBorderedContent(final ContentState layoutNode, final boolean b, final DirectionKind textDirection, final boolean b2, long e, final float n, final UiModifier modifier, final GroupComposer composer, final int n2) {
        composer.startRestartGroup(-466280168);
        int n3;
        if ((n2 & 0x6) == 0x0) {
            n3 = (((n2 & 0x8) == 0x0 ? composer.changed(layoutNode) : composer.changedInstance(layoutNode)) ? 4 : 2) | n2;
        }
        else {
            n3 = n2;
        }
        if ((n2 & 0x30) == 0x0) {
            n3 |= (composer.changedBoolean(b) ? 32 : 16);
        }
        if ((n2 & 0x180) == 0x0) {
            n3 |= (composer.changedInt(textDirection.ordinal()) ? 256 : 128);
        }
        if ((n2 & 0xC00) == 0x0) {
            n3 |= (composer.changedBoolean(b2) ? 2048 : 1024);
        }
        // e's field is always marked 0x2000 without asking the composer, and n gets no field, so
        // neither can make the body run.
        if ((n2 & 0x6000) == 0x0) {
            n3 |= 0x2000;
        }
        if ((0x180000 & n2) == 0x0) {
            n3 |= (composer.changed(modifier) ? 1048576 : 524288);
        }
        long e1;
        if (composer.shouldExecute(n3 & 0x1, (0x82493 & n3) != 0x82492)) {
            composer.startDefaults();
            int n4;
            // With bit 0 set and valid defaults the caller's e is kept; otherwise it is
            // overwritten. Both paths clear e's field 0xE000.
            if ((n2 & 0x1) != 0x0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                n4 = n3 & ~0xE000;
            }
            else {
                n4 = n3 & ~0xE000;
                // Both packed halves are NaN: no value was given.
                e = 9205357640488583168L;
            }
            composer.endDefaults();
            final float handleSize = SelectionDefaults.handleSize;
            // b2 flips the direction: Ltr without b2 or Rtl with b2 is mirrored, and b3 holds when
            // b equals mirrored; Ltr, b2 false, b true gives b3 true and the end anchor.
            final boolean mirrored = textDirection == DirectionKind.Ltr && !b2 || textDirection == DirectionKind.Rtl && b2;
            final boolean b3 = b ? mirrored : !mirrored;
            final EdgeAnchor anchor = b3 ? ModifierFactory.endAnchor : ModifierFactory.startAnchor;
            final int switchCase = n4 & 0xE;
            // The non-short-circuit | runs changedBoolean(b3) every time, so the action is rebuilt
            // when layoutNode, b or b3 changes.
            final boolean invalid = (switchCase == 4 || (n4 & 0x8) != 0x0 && composer.changedInstance(layoutNode))
                    | (n4 & 0x70) == 0x20
                    | composer.changedBoolean(b3);
            Object m = composer.rememberedValue();
            if (invalid || m == ComposerConstants.empty) {
                m = new SelectionBoundsAction(layoutNode, b, b3);
                composer.updateRememberedValue(m);
            }
            final UiModifier selectionModifier = SelectionModifiers.withHandler(modifier, false, (UnaryCallback) m);
            final LocalPath localPath = (LocalPath) composer.consume(Locals.current);
            e1 = e;
            // Only the first field and 0x180 for the content block go down; anchor's field is
            // zero, so drawPainterContent compares anchor itself.
            drawPainterContent(layoutNode, anchor, ContentBlocks.create(1365123137, new ContentLambda(localPath, e1, b3, selectionModifier, layoutNode), composer), composer, switchCase | 0x180);
        }
        else {
            composer.skipToGroupEnd();
            e1 = e;
        }
        final ComposeEffect s = composer.endRestartGroup();
        if (s != null) {
            s.block = new SliderContentLambda(layoutNode, b, textDirection, b2, e1, n, modifier, n2);
        }
    }

    public static final void showSelection(final UiModifier modifier, final Callback callback, final boolean b, final GroupComposer composer, final int n) {
        composer.startRestartGroup(2111672474);
        int n2;
        if ((n & 0x6) == 0x0) {
            int n3;
            if (composer.changed(modifier)) {
                n3 = 4;
            }
            else {
                n3 = 2;
            }
            n2 = (n3 | n);
        }
        else {
            n2 = n;
        }
        int n4;
        // Unlike modifier, callback and b are compared on every call, whatever the caller's bits
        // say.
        if (composer.changedInstance(callback)) {
            n4 = 32;
        }
        else {
            n4 = 16;
        }
        n2 |= n4;
        int n5;
        if (composer.changedBoolean(b)) {
            n5 = 256;
        }
        else {
            n5 = 128;
        }
        n2 |= n5;
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x93) != 0x92)) {
            final UiModifier a = SizeModifiers.sized(modifier, SelectionDefaults.handleSize, SelectionDefaults.handleOffset);
            final ItemLambda itemLambda = new ItemLambda(callback, b);
            LayoutSpecs.emit(ModifierFactory.withContent(a, itemLambda), composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ComposeEffect s = composer.endRestartGroup();
        if (s != null) {
            s.block = new ComposeContentRunner(modifier, callback, b, n);
        }
    }

    // Draws a filled square and circle of the given radius into a shared, reused bitmap.
    public static final BitmapImage createShadowBitmap(final DrawScopeContext drawScopeContext, final float n) {
        // Side is twice the rounded-up radius: n = 3.2 gives n2 = 4 and a bitmap of at least 8 ×
        // 8.
        final int n2 = (int) (float) Math.ceil(n);
        final int n3 = n2 * 2;
        BitmapImage f = ComposeImageCache.imageBitmap;
        BitmapSurface a = ComposeImageCache.canvas;
        CanvasScope c = ComposeImageCache.drawScope;
        // Replaced only when missing or too small, so an earlier larger bitmap is reused and the
        // result can exceed 2·n2 per side.
        if (f == null || a == null || n3 > f.bitmap.getWidth() || n3 > f.bitmap.getHeight()) {
            f = ColorConversions.createImage(n3, n3, 1);
            ComposeImageCache.imageBitmap = f;
            a = ColorConversions.surfaceFor(f);
            ComposeImageCache.canvas = a;
        }
        if (c == null) {
            c = new CanvasScope();
            ComposeImageCache.drawScope = c;
        }
        final DrawState context = c.context;
        final UiLayoutDirection layoutDirection = drawScopeContext.context.getLayoutDirection();
        final Bitmap bitmap = f.bitmap;
        final float width = (float) bitmap.getWidth();
        final float height = (float) bitmap.getHeight();
        // Width goes in the high 32 bits and height in the low 32, the same packing used for the
        // (n, n) values below.
        final long n6 = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        // The shared scope's density, direction, canvas and size are saved here and restored after
        // drawing.
        final UnitDensity density = context.density;
        final UiLayoutDirection direction = context.direction;
        final DrawSurface canvas = context.canvas;
        final long size = context.size;
        context.density = drawScopeContext;
        context.direction = layoutDirection;
        context.canvas = a;
        context.size = n6;
        a.save();
        // The whole bitmap is painted first, before the n × n rectangle at the origin.
        DrawScopeOps.drawRect(c, ColorConstants.defaultColor, 0L, c.getSize(), 0.0f, 58);
        DrawScopeOps.drawRect(c, ColorConversions.color(4278190080L), 0L, (long) Float.floatToRawIntBits(n) << 32 | Float.floatToRawIntBits(n) & 4294967295L, 0.0f, 120);
        // The circle has radius n centred at (n, n), spanning 0 to 2n inside the bitmap; n = 3.2
        // reaches 6.4 of 8.
        DrawScopeOps.drawCircle(c, ColorConversions.color(4278190080L), n, (long) Float.floatToRawIntBits(n) << 32 | Float.floatToRawIntBits(n) & 4294967295L, null, 120);
        a.restore();
        context.density = density;
        context.direction = direction;
        context.canvas = canvas;
        context.size = size;
        return f;
    }
}
