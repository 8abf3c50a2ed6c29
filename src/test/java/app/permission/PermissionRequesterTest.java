/*
 * Checks that handlePermissionResult pairs each permission with its result code by position. It
 * must emit true for granted and false for denied on the matching pending subject, then complete
 * that subject.
 */
package app.permission;

import static org.junit.Assert.assertThrows;

import android.content.pm.PackageManager;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

public class PermissionRequesterTest {

    @Test
    public void resultsReachTheirSubjectsAndCompleteThem() {
        // Built with null because the test fills pendingRequests and calls handlePermissionResult
        // directly.
        PermissionRequester requester = new PermissionRequester(null);
        PublishSubject<Object> camera = PublishSubject.create();
        PublishSubject<Object> audio = PublishSubject.create();
        requester.pendingRequests.put("CAMERA", camera);
        requester.pendingRequests.put("AUDIO", audio);
        TestObserver<Object> cameraResult = camera.test();
        TestObserver<Object> audioResult = audio.test();

        requester.handlePermissionResult(new String[] {"CAMERA", "AUDIO"},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        cameraResult.assertResult(true);
        audioResult.assertResult(false);
        // A second result for a permission that was already answered throws IllegalStateException,
        // so answering twice counts as an error.
        assertThrows(IllegalStateException.class, () -> requester.handlePermissionResult(
                new String[] {"CAMERA"}, new int[] {PackageManager.PERMISSION_GRANTED}));
    }
}
