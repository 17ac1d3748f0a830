/*
 * Merges the paths of earlier shape contents into one Path according to a merge mode. process must
 * run first: it moves the path contents that precede this one out of the shared content list into
 * contents. getPath then either appends them all or, through applyOp, combines the first content
 * against the rest with a Path.Op. firstPath, otherPaths and resultPath are reused buffers, so the
 * Path returned by getPath is overwritten on the next call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.content.MergePaths;

/**
 * 代表一组要合并在一起的形状。
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, ListProcessor {

    public final String name;
    public final MergePaths mergeShape;
    public final Path firstPath = new Path();
    public final Path otherPaths = new Path();
    public final Path resultPath = new Path();
    /**
     * Filled by process while walking backwards, so index 0 holds the content nearest before this
     * one.
     */
    public final List<PathContent> contents = new ArrayList<>();

    public MergePathsContent(MergePaths mergeShape) {
        this.name = mergeShape.getName();
        this.mergeShape = mergeShape;
    }

    // Combines the first content with all later ones using the given operation
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void applyOp(Path.Op op) {
        // Both buffers are cleared on each call; resultPath is already reset by getPath.
        otherPaths.reset();
        firstPath.reset();
        // Every content except index 0 goes into otherPaths, walked from the end down to index 1.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);
            // A group contributes each of its paths, transformed by the group's matrix, or by the
            // identity when it has no transform.
            if (content instanceof ContentGroup) {
                ContentGroup pathGroup = (ContentGroup) content;
                List<PathContent> paths = pathGroup.getPathList();
                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    TransformKeyframeAnimation transform = pathGroup.transform;
                    if (transform != null) {
                        Matrix m = transform.getMatrix();
                        path.transform(m);
                        otherPaths.addPath(path);
                    } else {
                        // Resetting to identity means the path is added without any change.
                        pathGroup.matrix.reset();
                        path.transform(pathGroup.matrix);
                        otherPaths.addPath(path);
                    }
                }
            } else {
                // Contents that are not groups are added untransformed.
                otherPaths.addPath(content.getPath());
            }
        }

        // Precondition: contents must hold at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        PathContent content = contents.get(0);
        if (content instanceof ContentGroup) {
            ContentGroup pathGroup = (ContentGroup) content;
            List<PathContent> paths = pathGroup.getPathList();
            // The first group's paths are walked forward, unlike the reverse walk over the other
            // contents above.
            for (int j = 0; j < paths.size(); j++) {
                Path path = paths.get(j).getPath();
                TransformKeyframeAnimation transform = pathGroup.transform;
                if (transform != null) {
                    Matrix m = transform.getMatrix();
                    path.transform(m);
                    firstPath.addPath(path);
                } else {
                    pathGroup.matrix.reset();
                    path.transform(pathGroup.matrix);
                    firstPath.addPath(path);
                }
            }
        } else {
            // set replaces whatever firstPath held with a copy of the single path.
            firstPath.set(content.getPath());
        }
        // For example, with INTERSECT the result is the area where firstPath overlaps the combined
        // other paths.
        resultPath.op(firstPath, otherPaths, op);
    }


    @Override
    public Path getPath() {
        // Reset first so that a hidden merge returns an empty path.
        resultPath.reset();
        if (mergeShape.isHidden()) {
            return resultPath;
        }

        // The switch is on ordinal, so the case numbers depend on the declaration order of the
        // mode enum: 0 appends without an op, 1 to 4 map to UNION, REVERSE_DIFFERENCE, INTERSECT
        // and XOR, and any other ordinal leaves the path empty.
        switch (mergeShape.getMode().ordinal()) {
            case 0:
                for (int i = 0; i < contents.size(); i++) {
                    resultPath.addPath(contents.get(i).getPath());
                }
                break;
            case 1:
                applyOp(Path.Op.UNION);
                break;
            case 2:
                // REVERSE_DIFFERENCE keeps the area of otherPaths that lies outside firstPath.
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                applyOp(Path.Op.INTERSECT);
                break;
            case 4:
                applyOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Forwards the neighbour lists to every merged child.
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    // Takes over all path contents that come before this one
    @Override
    public void process(ListIterator<Content> contents) {
        // Rewinds the iterator until it has passed this object; the loop body is empty because the
        // condition itself does the stepping.
        while (contents.hasPrevious() && contents.previous() != this) {
        }

        // Each earlier PathContent is moved into this merge and removed from the shared list;
        // other content types are left in place.
        while (contents.hasPrevious()) {
            Content content = contents.previous();
            if (content instanceof PathContent) {
                this.contents.add((PathContent) content);
                contents.remove();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
