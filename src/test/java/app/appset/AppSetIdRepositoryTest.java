/*
 * Robolectric tests of AppSetIdRepository. Without a Play services package, the locally stored ID
 * is returned and kept. With a fake Play services package bound to a host service, the answer
 * comes over Binder. A DelegatingCallback maps failure status codes to messages, to the stored
 * fallback ID, or passes the task through unchanged.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appsetapi.AppSetIdInfo;
import host.PlayServicesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import work.DelegatingCallback;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdRepositoryTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper so that callbacks posted to it run before the result is read.
     * getResult throws if the task is still incomplete.
     */
    static AppSetIdInfo result(Task<AppSetIdInfo> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    @Test
    public void withoutPlayServicesTheStoredIdIsGivenAndKept() {
        // Clears the shared store so that one left by an earlier test is not reused.
        AppSetIdStore.instance = null;
        AppSetIdInfo first = result(new AppSetIdRepository(app).getAppSetIdInfo());
        // 36 is the length of a UUID's text form: 32 hex digits plus 4 hyphens.
        assertEquals(36, first.getId().length());
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getScope());
        // A second repository returns the same ID, which shows the ID is kept rather than made
        // anew.
        assertEquals(first.getId(), result(new AppSetIdRepository(app).getAppSetIdInfo()).getId());
    }

    @Test
    public void playServicesAnswerThroughTheAppSetService() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.versionCode = PlayServicesHost.VERSION;
        // The fake package carries the version that PlayServicesHost expects, so the repository
        // takes the service path.
        shadowOf(app.getPackageManager()).installPackage(services);
        // Binding the START intent now connects to the in-test host service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AppSetService"), new PlayServicesHost.AppSetService());

        AppSetIdInfo info = result(new AppSetIdRepository(app).getAppSetIdInfo());
        // The expected ID is the name-based UUID of the package name's UTF-8 bytes, so the value
        // must have come from the host service and not from the random local store.
        assertEquals(UUID.nameUUIDFromBytes(app.getPackageName().getBytes(StandardCharsets.UTF_8)).toString(), info.getId());
    }

    @Test
    public void failuresAreMappedByStatusCode() {
        DelegatingCallback mapping = new DelegatingCallback(8, new AppSetIdRepository(app));
        // Status 15 maps to the timeout message and status 43000 to the internal-error message.
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((Task<?>) mapping.then(Tasks.forException(new ApiException(new Status(15))))).getException().getMessage());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((Task<?>) mapping.then(Tasks.forException(new ApiException(new Status(43000))))).getException().getMessage());
        // The expected ID is read from the shared store first, so status 43002 must fall back to
        // that same stored ID as a successful task.
        assertEquals(AppSetIdStore.instance.requestAppSetId().getResult().getId(),
                ((Task<AppSetIdInfo>) mapping.then(Tasks.forException(new ApiException(new Status(43002))))).getResult().getId());
        Task<Object> other = Tasks.forException(new ApiException(new Status(8)));
        // Any other status, such as 8 here, returns the very same failed task object.
        assertSame(other, mapping.then(other));
        assertFalse(other.isSuccessful());
    }
}
