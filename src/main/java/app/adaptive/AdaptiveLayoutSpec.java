/*
 * Holds the layout measurements chosen for one window size class: the class value plus four Dp
 * floats for padding, content width, top bar height and navigation rail width. Instances are
 * immutable values. equals compares the size class with == and each float through Dp.equal,
 * hashCode folds the same five fields, and toString prints all of them.
 */
package app.adaptive;

import app.icons.BuilderAppender;

import app.support.DataClassHelpers;

import app.units.Dp;

public final class AdaptiveLayoutSpec {
	/**
	 * Compared with == in equals, a() and isCompact. hashCode calls hashCode on it, so a null
	 * value makes hashCode throw a NullPointerException.
	 */
	public final WindowSizeClass windowSizeClass;
	public final float horizontalPadding;
	public final float contentMaxWidth;
	public final float topBarHeight;
	public final float navigationRailWidth;

	public AdaptiveLayoutSpec(WindowSizeClass windowSizeClass, float horizontalPadding, float contentMaxWidth, float topBarHeight, float navigationRailWidth) {
		this.windowSizeClass = windowSizeClass;
		this.horizontalPadding = horizontalPadding;
		this.contentMaxWidth = contentMaxWidth;
		this.topBarHeight = topBarHeight;
		this.navigationRailWidth = navigationRailWidth;
	}


	/**
	 * Returns true only when windowSizeClass is Compact.
	 */
	public final boolean a() {
		return this.windowSizeClass == WindowSizeClass.Compact;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AdaptiveLayoutSpec)) {
			return false;
		}
		AdaptiveLayoutSpec other2 = (AdaptiveLayoutSpec) other;
		// Fields are checked in declaration order and the first mismatch returns false. The four
		// floats go through Dp.equal rather than ==.
		if (this.windowSizeClass != other2.windowSizeClass) {
			return false;
		}
		if (!Dp.equal(this.horizontalPadding, other2.horizontalPadding)) {
			return false;
		}
		if (!Dp.equal(this.contentMaxWidth, other2.contentMaxWidth)) {
			return false;
		}
		if (!Dp.equal(this.topBarHeight, other2.topBarHeight)) {
			return false;
		}
		return Dp.equal(this.navigationRailWidth, other2.navigationRailWidth);
	}

	public final int hashCode() {
		// Seeds with the size class hash times 31, then threads the running value through
		// hashFloat for padding, max width and top bar. The rail width's Float.hashCode is added
		// to that result last.
		int result = this.windowSizeClass.hashCode() * 31;
		int withPadding = DataClassHelpers.hashFloat(this.horizontalPadding, result, 31);
		int withMaxWidth = DataClassHelpers.hashFloat(this.contentMaxWidth, withPadding, 31);
		int withTopBar = DataClassHelpers.hashFloat(this.topBarHeight, withMaxWidth, 31);
		return Float.hashCode(this.navigationRailWidth) + withTopBar;
	}

	public final String toString() {
		String horizontalPaddingText = Dp.format(this.horizontalPadding);
		String contentMaxWidthText = Dp.format(this.contentMaxWidth);
		String topBarHeightText = Dp.format(this.topBarHeight);
		String navigationRailWidthText = Dp.format(this.navigationRailWidth);
		StringBuilder builder = new StringBuilder("WaicAdaptiveLayoutSpec(windowSizeClass=");
		builder.append(this.windowSizeClass);
		builder.append(", horizontalPadding=");
		builder.append(horizontalPaddingText);
		builder.append(", contentMaxWidth=");
		BuilderAppender.appendAll(builder, contentMaxWidthText, ", topBarHeight=", topBarHeightText, ", navigationRailWidth=");
		return DataClassHelpers.appendAndClose(builder, navigationRailWidthText, ")");
	}

	/** True only for the Compact window size class (the same test as a()). */
	public final boolean isCompact() {
		return this.windowSizeClass == WindowSizeClass.Compact;
	}
}
