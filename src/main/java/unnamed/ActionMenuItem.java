package unnamed;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

/**
 * MenuItem with the action-view methods declared again, plus attachActionProvider, which returns
 * ActionMenuItem rather than MenuItem.
 */
public interface ActionMenuItem extends MenuItem {

  /**
   * Set the action view to a given resource.
   */
  @Override
  public MenuItem setActionView(final int layoutResId);
  
  /**
   * Set the action view to a given layout.
   */
  @Override
  public MenuItem setActionView(final View view);

  /**
   * Sets how this item should display in the presence of an Action Bar.
   * The parameter is a flag set. One of {@link #SHOW_AS_ACTION_ALWAYS},
   * {@link #SHOW_AS_ACTION_IF_ROOM}, or {@link #SHOW_AS_ACTION_NEVER} should be set. Optionally one or more of
   * {@link #SHOW_AS_ACTION_WITH_TEXT} or {@link #SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW} can also
   * be set to indicate those behaviors. These flags may be bitwise-ORed together.
   */
  @Override
  public void setShowAsAction(final int _flag);
  
  /**
   * Returns this item's action view
   */
  @Override
  public View getActionView();
  
  /**
   * Expands the action view.
   */
  @Override
  public boolean expandActionView();
  
  /**
   * Determine if this item's action view is expanded.
   */
  @Override
  public boolean isActionViewExpanded();
  
  /**
   * Attached an action provider.
   */
  public ActionMenuItem attachActionProvider(final ActionProvider provider);

}
