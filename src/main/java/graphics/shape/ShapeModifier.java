package graphics.shape;

import model.ShapeData;

/**
 * Content that changes the shape data of a path before it is drawn.
 */
public interface ShapeModifier extends Content {
    /**
     * Given the shape data, returns the modified shape data.
     */
    ShapeData modify(ShapeData shapeData);
}
