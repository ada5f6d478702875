/*
 * Glide resource that wraps a single non-null File. get returns the file, its size always counts
 * as 1, recycle frees nothing, and getResourceClass reports the file's runtime class.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public final Object get() {
        return file;
    }
}
