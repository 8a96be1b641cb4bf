/*
 * Sends a device ID, exception text, class name and method name to the API service's sendException
 * call.
 */
package brarovel.ai.alledor.vm

private suspend fun BaseViewModel.SendExceptionJob(deviceId: String, exInfo: String, className: String, methodName: String) {
    apiService.sendException(deviceId, exInfo, className, methodName)
}
