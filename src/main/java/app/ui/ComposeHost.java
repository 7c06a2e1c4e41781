/*
 * Sets a composable lambda as an activity's content. If a ComposeView is already the first child
 * of the content frame, it just gets the new content. Otherwise a fresh ComposeView is built, the
 * decor view's lifecycle, view-model-store and saved-state owners are filled with the activity
 * where missing, and the new view becomes the content view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

import com.ralmelor.waic.android.R;

public abstract class ComposeHost {
	/**
	 * -2 is WRAP_CONTENT, used here for both width and height.
	 */
	public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

	public static void setContent(ComponentActivity activity, Function2 composableLambda) {
		final ViewGroup viewGroup = (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content);
		final View child = viewGroup.getChildAt(0);
		ComposeView existingView;
		// Only the first child is examined; any other view in that slot leads to a new ComposeView
		// that replaces the whole content.
		if (child instanceof ComposeView) {
			existingView = (ComposeView)child;
		}
		else {
			existingView = null;
		}
		if (existingView != null) {
			// The reused view keeps its place in the hierarchy, so the owner setup below is
			// skipped for it.
			existingView.setParentCompositionContext(null);
			existingView.setContent(composableLambda);
			return;
		}
		ComposeView contentView = new ComposeView(activity);
		contentView.setParentCompositionContext(null);
		contentView.setContent(composableLambda);
		final View decorView = activity.getWindow().getDecorView();
		// Register the activity as the view-tree owners when none is set yet.
		if (ViewTreeLifecycleOwner.get(decorView) == null) {
			ViewTreeLifecycleOwner.set(decorView, activity);
		}
		if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
			decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
		}
		if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
			decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
		}
		// The owners must already be on the decor view at this point, since ComposeView looks them
		// up from the view tree once it is attached.
		activity.setContentView(contentView, WRAP_CONTENT_PARAMS);
	}
}
