/*
 * Static factory methods that each build one platform builder or value object and return it as is:
 * builders for ad-services web source and web trigger registration and for topics requests, a job
 * content-trigger URI, and a WebView tracing-config builder.
 */
package androidx.tracing;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {

    public static void m_5() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static void m$3() {
    }

    /**
     * The raw List carries no element type, so nothing here checks its contents; both arguments go
     * unchanged to the builder constructor.
     */
    public static WebSourceRegistrationRequest.Builder
    newWebSourceRegistrationRequestBuilder(List registrationRequest, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(registrationRequest, topOriginUri);
    }

    public static WebTriggerRegistrationRequest.Builder
    newWebTriggerRegistrationRequestBuilder(List registrationRequest, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(registrationRequest, destination);
    }

    public static GetTopicsRequest.Builder
    newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The flags value is forwarded as given; this method does no range or null checks on either
     * argument.
     */
    public static JobInfo.TriggerContentUri
    newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TracingConfig.Builder
    newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
