/*
 * Error payload holding a nested detail object whose only field is a description.
 */
package nortetor.app.model.entity;

public class ErrorWrapper {
    public ErrorDetail error;

    public static class ErrorDetail {
        public String description;
    }
}
