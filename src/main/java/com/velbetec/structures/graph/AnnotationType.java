package com.velbetec.structures.graph;

/**
 * An AnnotationType indicates what type of text has to be written. It can either be plain text, xLatex or html.
 */
public class AnnotationType {
    /**
     * The constructor is private, so these three are the only instances and can be compared by
     * identity. Each holds a MIME-type string.
     */
    public static final AnnotationType ANNOTATON_TYPE_TEXT_PLAIN = new AnnotationType("text/plain");
    public static final AnnotationType ANNOTATION_TYPE_TEXT_HTML = new AnnotationType("text/html");
    public static final AnnotationType ANNOTATION_TYPE_TEXT_XLATEX = new AnnotationType("text/x-latex");

    private String annotationTypeString = null;

    private AnnotationType(String annotationType) {
        this.annotationTypeString = annotationType;
    }

    /**
     * Gets the annotation type by name.
     * @param annotationTypeDescriptor Name of the annotation type to get.
     * @return The annotation type described by the name given.
     */
    public static AnnotationType getAnnotationTypeByName(String annotationTypeDescriptor) {
        // Matching is exact and case-sensitive. Any other descriptor falls back to plain text. A
        // null descriptor throws NullPointerException.
        if (annotationTypeDescriptor.equals("text/x-latex")) return ANNOTATION_TYPE_TEXT_XLATEX;
        else if (annotationTypeDescriptor.equals("text/html")) return ANNOTATION_TYPE_TEXT_HTML;
        else return ANNOTATON_TYPE_TEXT_PLAIN;
    }

    @Override
    public String toString() {
        // Returns the MIME string, which getAnnotationTypeByName maps back to this same instance.
        return annotationTypeString;
    }
}
