// Stand-in for Material's ShapeAppearanceModel: the four corner and four edge treatments.
package app.shape;

import parser.ParserContext;

public class ShapeAppearanceModel {
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public ParserContext topEdge = new ParserContext();
    public ParserContext rightEdge = new ParserContext();
    public ParserContext bottomEdge = new ParserContext();
    public ParserContext leftEdge = new ParserContext();
    public EdgeTreatment topLeftInterior = new EdgeTreatment();
    public EdgeTreatment topRightInterior = new EdgeTreatment();
    public EdgeTreatment bottomRightInterior = new EdgeTreatment();
    public EdgeTreatment bottomLeftInterior = new EdgeTreatment();
}
