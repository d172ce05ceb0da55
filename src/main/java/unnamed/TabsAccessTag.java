package unnamed;

/**
 * Marker parameter of the constructors that MyTabs' helpers call from outside the class; always
 * passed as null.
 */
public final class TabsAccessTag {
}
