/*
 * Holds three packed color values and gives them value semantics, so two specs with matching
 * colors compare equal, hash alike and print the same way.
 */
package app.mine;

import app.color.ColorConstants;
import app.dispatch.ChatHeaderRow;
import app.strings.TextJoin;

public final class ChipVisualSpec {
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;

    public ChipVisualSpec(long containerColor, long contentColor, long borderColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipVisualSpec)) {
            return false;
        }
        ChipVisualSpec other = (ChipVisualSpec) obj;
        // Colors are compared through ColorConstants.sameColor rather than ==, and the first
        // mismatch ends the check.
        if (!ColorConstants.sameColor(this.containerColor, other.containerColor)) {
            return false;
        }
        if (!ColorConstants.sameColor(this.contentColor, other.contentColor)) {
            return false;
        }
        if (!ColorConstants.sameColor(this.borderColor, other.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the container color's hash times 31 with the content color through
        // mixHash, then adds the border color's hash, so all three colors feed the result.
        int seed = ColorConstants.hashSeed;
        return Long.hashCode(this.borderColor) + ChatHeaderRow.mixHash(Long.hashCode(this.containerColor) * 31, 31, this.contentColor);
    }

    @Override
    public final String toString() {
        // Each color is turned into text first, then joined between the field labels and closed
        // with a parenthesis.
        String containerText = ColorConstants.describe(this.containerColor);
        String contentText = ColorConstants.describe(this.contentColor);
        String borderText = ColorConstants.describe(this.borderColor);
        return ChatHeaderRow.finish(TextJoin.start("ChipVisualSpec(containerColor=", containerText, ", contentColor=", contentText, ", borderColor="), borderText, ")");
    }
}
