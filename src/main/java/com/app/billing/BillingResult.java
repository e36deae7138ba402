/*
 * Wraps a billing response code with a readable message; code 0 counts as success and any other
 * code as failure.
 */
package com.app.billing;

public class BillingResult {
    int responseCode;
    String message;

    public BillingResult(int response, String message) {
        this.responseCode = response;
        // A null or blank message yields just the code's description; otherwise the description is
        // appended, as in "timeout (response: <description>)".
        if ((message == null) || (message.trim().length() == 0))
            this.message = BillingHelper.getResponseDescription(response);
        else
            this.message = (message + " (response: " + BillingHelper.getResponseDescription(response) + ")");
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
