/*
 * Status reply whose numeric codes start at 0, with RESPONSE an empty string until set.
 */
package nortetor.app.model.entity;

public class StatusResponse {
    public int RESPONSECODE = 0;
    public int ERRCODE = 0;
    public String RESPONSE = "";
}
