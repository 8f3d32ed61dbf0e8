/*
 * Callbacks through which a diagnosis run reports its start, progress, completion and errors.
 */
package com.albetor.sdk.diagnosis;

public interface DiagnosisListener {

	void onError(DiagnosisResult diagnosisResult);

	void onFinish(DiagnosisResult diagnosisResult);

	void onProgress(DiagnosisResult diagnosisResult);

	void onStart(DiagnosisResult diagnosisResult);
}
