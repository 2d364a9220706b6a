/*
 * Immutable value that pairs a crash report with its session id and the file it was read from. The
 * constructor rejects a null session id, then a null file, by calling
 * ExceptionHelper.throwNullPointer. equals, hashCode and toString cover all three fields. Reports
 * are equal only when the report, session id and file are all equal.
 */
package unnamed;

import java.io.File;

public final class ReportWithSessionId {
	public final CrashReportData report;

	public final File reportFile;

	public final String sessionId;

	public ReportWithSessionId(CrashReportData report, java.lang.String sessionId, File reportFile) {
		this.report = report;

		// The session id is checked before the file, so when both are null the error names the
		// session id.
		if (sessionId == (null)) {
			ExceptionHelper.throwNullPointer("Null sessionId");
			// Throwing null raises a NullPointerException itself, so the constructor cannot go on
			// even if the helper returns.
			throw null;
		} else {
			this.sessionId = sessionId;
			if (reportFile == null) {
				ExceptionHelper.throwNullPointer("Null reportFile");
				throw null;
			} else {
				this.reportFile = reportFile;
			}
		}
	}

	/**
	 * Factory that only forwards its arguments to the constructor, with the same null checks.
	 */
	public static ReportWithSessionId create(CrashReportData report, java.lang.String sessionId,
									  File reportFile) {
		return new ReportWithSessionId
				(report, sessionId, reportFile);
	}

	public final CrashReport getReport() {
		return this.report;
	}

	public final File getReportFile() {
		return this.reportFile;
	}

	public final String getSessionId() {
		return this.sessionId;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object instanceof ReportWithSessionId) {
			ReportWithSessionId report = (ReportWithSessionId) object;
			// The instanceof test works because the class is final, so the other object has
			// exactly this type.
			return this.report.equals(report.report) &&
					this.sessionId.equals(report.sessionId) &&
					this.reportFile.equals(report.reportFile);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Folds the three field hashes in order: each step multiplies by 1000003 and XORs in the
		// next field hash, with int overflow wrapping.
		return (((
						(this.report.hashCode() ^ 1000003) * 1000003
								^ this.sessionId.hashCode()) * 1000003)
				^ this.reportFile.hashCode());
	}

	@Override
	public final String toString() {
		// Lists all three fields, using the label given in the string.
		return "CrashlyticsReportWithSessionId{report=" +
				this.report + ", sessionId=" +
				this.sessionId +
				", reportFile=" +
				this.reportFile +
				(
						"}"
				);
	}
}
