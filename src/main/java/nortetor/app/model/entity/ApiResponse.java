/*
 * Response shape that adds a MSG string and a nested RESPONSE object with its own MESSAGE.
 */
package nortetor.app.model.entity;

public class ApiResponse extends BaseResponse {

    public String MSG;
    public ResponseData RESPONSE;

    public class ResponseData {
        public String MESSAGE = "";
    }
}
