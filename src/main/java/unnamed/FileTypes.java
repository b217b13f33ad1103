/*
 * Value object pairing MIME types with file extensions, with equality and hashing done list by
 * list through ListHelper.
 */
package unnamed;

import java.util.List;

public final class FileTypes {
    public final List mimeTypes;
    public final List extensions;

    public FileTypes(List mimeTypes, List extensions) {
        this.mimeTypes = mimeTypes;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object other) {
        // Requires the exact FileTypes class, so null or any other type compares unequal.
        if (other != null && other.getClass().equals(FileTypes.class)) {
            if (this != other) {
                FileTypes that = (FileTypes) other;
                return ListHelper.equalLists(this.mimeTypes, that.mimeTypes) && ListHelper.equalLists(this.extensions, that.extensions);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash, then folds in each list hash with multiplier 31: (c*31 +
        // h(mimeTypes))*31 + h(extensions).
        return (((FileTypes.class.hashCode() * 31) + ListHelper.hashOf(this.mimeTypes)) * 31) + ListHelper.hashOf(this.extensions);
    }

    @Override
    public final String toString() {
        return "FileTypes(mimeTypes=" + this.mimeTypes + ", extensions=" + this.extensions + ")";
    }
}
