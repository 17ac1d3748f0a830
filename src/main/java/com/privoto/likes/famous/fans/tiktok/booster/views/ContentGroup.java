/*
 * Draws a group of Lottie shape contents as one unit under an optional animated transform, and
 * answers bounds, combined-path and key-path queries over the same children. The constructor
 * builds the children from a ShapeGroup's models, takes the first transform model as the group
 * transform, and lets every ListProcessor child rework the content list. draw, getBounds and
 * getPath all load the shared matrix field before use, so it holds whatever the latest of them
 * left there. Children are visited last to first when drawing, measuring and combining paths, and
 * first to last for key paths.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Groups content items that are drawn, measured and matched against key paths together,
 * optionally under a shared transform.
 */
public class ContentGroup implements DrawingContent, PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

	/**
	 * Layer paint; its alpha is set only when draw saves an offscreen layer.
	 */
	public Paint paint = new LPaint();
	public RectF rect = new RectF();
	/**
	 * Scratch matrix that combines the parent matrix, or identity, with the group transform.
	 */
	public final Matrix matrix = new Matrix();
	/**
	 * getPath returns this same object on every call and resets it first, so callers must copy any
	 * path they keep.
	 */
	public final Path path = new Path();
	public final RectF tempRect = new RectF();
	public final String name;
	public final LottieDrawable drawable;
	public final List<Content> contents;
	/**
	 * Built on the first getPathList call and not rebuilt afterwards, so it lists the path
	 * children present at that time.
	 */
	@Nullable
	public List<PathContent> contentsCache;
	@Nullable
	public TransformKeyframeAnimation transform;
	/**
	 * When true, draw does nothing and getPath returns an empty path.
	 */
	public final boolean hidden;

	public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup shapeGroup) {
		this(lottieDrawable,
		layer,
		shapeGroup.getName(),
		shapeGroup.isHidden(),
		createContents(lottieDrawable, layer, shapeGroup.getItems()),
		findTransform(shapeGroup.getItems()));
	}

	/**
	 * Models whose toContent returns null are skipped, so the result may be shorter than the model
	 * list.
	 */
	private static List<Content> createContents(LottieDrawable lottieDrawable, BaseLayer layer, List<ContentModel> list) {
		List<Content> contents = new ArrayList(list.size());

		for(int i = 0; i < list.size(); ++i) {
			ContentModel model = list.get(i);
			Content content = model.toContent(lottieDrawable, layer);
			if (content != null) {
				contents.add(content);
			}
		}

		return contents;
	}

	/**
	 * Returns the first AnimatableTransform model and ignores any later one, or returns null when
	 * there is none.
	 */
	@Nullable
	private static AnimatableTransform findTransform(List<ContentModel> contentModels) {
		for(int i = 0; i < contentModels.size(); ++i) {
			ContentModel model = contentModels.get(i);
			if (model instanceof AnimatableTransform) {
				return (AnimatableTransform)model;
			}
		}

		return null;
	}

	public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden, List<Content> contents, @Nullable AnimatableTransform animatableTransform) {
		this.name = name;
		this.drawable = lottieDrawable;
		this.hidden = hidden;
		this.contents = contents;
		if (animatableTransform != null) {
			this.transform = new TransformKeyframeAnimation(animatableTransform);
			// Registers the transform's animations with the layer and listens, so transform
			// changes invalidate the drawable.
			this.transform.addAnimationsToLayer(layer);
			this.transform.addListener(this);
		}

		// Processors are collected last to first, so the loop below, which also runs backwards,
		// calls process in original order: for contents A, B, C where A and C are processors, this
		// list is C, A, and A runs first.
		List<ListProcessor> greedyContents = new ArrayList();

		int i;
		for(i = contents.size() - 1; i >= 0; --i) {
			Content content = contents.get(i);
			if (content instanceof ListProcessor) {
				greedyContents.add((ListProcessor)content);
			}
		}

		for(i = greedyContents.size() - 1; i >= 0; --i) {
			ListProcessor greedyContent = greedyContents.get(i);
			// Each processor gets an iterator placed after the last element of the live contents
			// list.
			greedyContent.process(contents.listIterator(contents.size()));
		}

	}

	@Override
	public void onValueChanged() {
		this.drawable.invalidateSelf();
	}

	@Override
	public void setContents(List<Content> newContentsBefore, List<Content> newContentsAfter) {
		int size = newContentsBefore.size() + this.contents.size();
		List<Content> newContents = new ArrayList(size);
		newContents.addAll(newContentsBefore);

		// Walking backwards, each child is handed as its first list the incoming contents plus the
		// later siblings already appended, and as its second list the siblings before it in this
		// group.
		for(int i = this.contents.size() - 1; i >= 0; --i) {
			Content content = this.contents.get(i);
			content.setContents(newContents, this.contents.subList(0, i));
			newContents.add(content);
		}

	}

	@Override
	public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		this.matrix.set(parentMatrix);
		if (this.transform != null) {
			this.matrix.preConcat(this.transform.getMatrix());
		}

		// outBounds is only grown by union with each drawing child's bounds and is never cleared
		// here, so callers start it empty.
		this.tempRect.set(0.0F, 0.0F, 0.0F, 0.0F);

		for(int i = this.contents.size() - 1; i >= 0; --i) {
			Content content = this.contents.get(i);
			if (content instanceof DrawingContent) {
				((DrawingContent)content).getBounds(this.tempRect, this.matrix, applyParents);
				outBounds.union(this.tempRect);
			}
		}

	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
		// Only the group transform takes value callbacks; without one the call does nothing.
		if (this.transform != null) {
			this.transform.applyValueCallback(property, callback);
		}

	}

	@Override
	public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		if (!this.hidden) {
			this.matrix.set(parentMatrix);
			if (this.transform != null) {
				this.matrix.preConcat(this.transform.getMatrix());
				// Opacity is a percentage that scales the parent alpha: 50 with parentAlpha 200
				// gives 0.5 × 200 / 255 × 255 = 100, and a missing opacity counts as 100.
				int opacity = this.transform.getOpacity() == null ? 100 : this.transform.getOpacity().getValue();
				parentAlpha = (int)((float)opacity / 100.0F * (float)parentAlpha / 255.0F * 255.0F);
			}

			boolean isSaving = false;
			if (this.drawable.isApplyingOpacityToLayersEnabled()) {
				int drawingContentCount = 0;
				boolean hasTwoOrMoreDrawingContents = false;

				for(int i = 0; i < this.contents.size(); ++i) {
					if (this.contents.get(i) instanceof DrawingContent) {
						++drawingContentCount;
						if (drawingContentCount >= 2) {
							hasTwoOrMoreDrawingContents = true;
							break;
						}
					}
				}

				// A layer is saved only when there are at least two drawing children and the alpha
				// is not opaque, so overlapping children fade as one image instead of showing
				// through each other.
				isSaving = hasTwoOrMoreDrawingContents && parentAlpha != 255;
			}

			if (isSaving) {
				this.rect.set(0.0F, 0.0F, 0.0F, 0.0F);
				this.getBounds(this.rect, this.matrix, true);
				this.paint.setAlpha(parentAlpha);
				Utils.saveLayerCompat(canvas, this.rect, this.paint, 31);
			}

			if (isSaving) {
				// The saved layer applies the alpha on restore, so children draw at full alpha to
				// avoid applying it twice.
				parentAlpha = 255;
			}

			for(int i = this.contents.size() - 1; i >= 0; --i) {
				Object content = this.contents.get(i);
				if (content instanceof DrawingContent) {
					((DrawingContent)content).draw(canvas, this.matrix, parentAlpha);
				}
			}

			if (isSaving) {
				canvas.restore();
			}

		}
	}

	public List<PathContent> getPathList() {
		if (this.contentsCache == null) {
			this.contentsCache = new ArrayList();

			for(int i = 0; i < this.contents.size(); ++i) {
				Object content = this.contents.get(i);
				if (content instanceof PathContent) {
					this.contentsCache.add((PathContent)content);
				}
			}
		}

		return this.contentsCache;
	}

	@Override
	public Path getPath() {
		// Starts from identity and applies only the group transform, never a parent matrix.
		this.matrix.reset();
		if (this.transform != null) {
			this.matrix.set(this.transform.getMatrix());
		}

		this.path.reset();
		if (this.hidden) {
			return this.path;
		} else {
			for(int i = this.contents.size() - 1; i >= 0; --i) {
				Object content = this.contents.get(i);
				if (content instanceof PathContent) {
					this.path.addPath(((PathContent)content).getPath(), this.matrix);
				}
			}

			return this.path;
		}
	}

	@Override
	public void resolveKeyPath(KeyPath keypath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
		if (keypath.matches(this.name, depth)) {
			// A group named "__container" adds no key of its own, but its children can still
			// match.
			if (!"__container".equals(this.name)) {
				currentPartialKeyPath = currentPartialKeyPath.addKey(this.name);
				if (keypath.fullyResolvesTo(this.name, depth)) {
					accumulator.add(currentPartialKeyPath.resolve(this));
				}
			}

			if (keypath.propagateToChildren(this.name, depth)) {
				// Children are matched at a depth advanced by what the key path reports for this
				// name.
				int newDepth = depth + keypath.incrementDepthBy(this.name, depth);

				for(int i = 0; i < this.contents.size(); ++i) {
					Content content = this.contents.get(i);
					if (content instanceof KeyPathElement) {
						((KeyPathElement)content).resolveKeyPath(keypath, newDepth, accumulator, currentPartialKeyPath);
					}
				}
			}

		}
	}
}
