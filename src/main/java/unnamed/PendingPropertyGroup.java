package unnamed;

import java.util.ArrayList;

class PendingPropertyGroup {
    int propertyMask;
    ArrayList<PendingPropertyChange> changes;

    PendingPropertyGroup(int propertyMask, ArrayList<PendingPropertyChange> changes) {
        this.propertyMask = propertyMask;
        this.changes = changes;
    }

    /**
     * Removes the first change with this code and clears its bit. Returns false if the bit is
     * unset or changes is null. Removing inside the loop is fine because the method returns at
     * once.
     */
    boolean consumeProperty(int property) {
        if ((this.propertyMask & property) != 0 && this.changes != null) {
            int count = this.changes.size();

            for (int i = 0; i < count; ++i) {
                PendingPropertyChange change = this.changes.get(i);
                if (change.property == property) {
                    this.changes.remove(i);
                    this.propertyMask &= ~property;
                    return true;
                }
            }
        }

        return false;
    }
}
