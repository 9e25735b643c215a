// Stand-in for Material's ShapeAppearanceModel: the four corner sizes, corner treatments and
// edge treatments.
package app.shape;

/**
 * Every field here is public and can be reassigned, unlike Material's model, which is immutable
 * and made through its Builder.
 */
public class ShapeAppearanceModel {
    public CornerSize topLeftCornerSize = new CornerSize();
    public CornerSize topRightCornerSize = new CornerSize();
    public CornerSize bottomRightCornerSize = new CornerSize();
    public CornerSize bottomLeftCornerSize = new CornerSize();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}
