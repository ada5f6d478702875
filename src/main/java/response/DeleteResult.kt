package response

/**
 * The data of a deleteDriveReportById answer: the id of the trip that was removed.
 */
class DeleteResult(val recordId: String?)
