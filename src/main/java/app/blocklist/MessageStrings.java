/*
 * Supplies Thai text for caller ID screens, settings, rating, contact saving and the terms notice
 * by assigning fields inherited from LocalizedStrings.StringsBase. All the work happens in the
 * constructor, so a built instance already holds every string and nothing here reads or changes
 * them later.
 */
package app.blocklist;

public final class MessageStrings extends LocalizedStrings.StringsBase {
	/**
	 * The class is final, so this protected constructor can only be called from code in the same
	 * package.
	 */
	protected MessageStrings() {
		noResultPoorCoverage = "ไม่มีผลการค้นหาเพราะการครอบคลุมของเครือข่ายต่ำ";
		privateNumber = "หมายเลขส่วนตัว...";
		searching = "กำลังค้นหา...";
		callCompleted = "เสร็จสิ้นการโทร";
		noAnswer = "ไม่ตอบรับ";
		other = "อื่นๆ";
		redial = "โทรอีกครั้ง";
		callNow = "โทรเลย!";
		save = "บันทึก";
		// The ##1 token stands in for a value inside the text, so keep it intact when editing.
		missedCallAt = "สายไม่ได้รับเมื่อ: ##1";
		contactSaved = "บันทึกการติดต่อแล้ว";
		newContact = "ติดต่อใหม่";
		send = "ส่ง";
		foundIn = "พบใน";
		foundInContacts = "พบในรายชื่อผู้ติดต่อ";
		writeReviewOptional = "เขียนข้อคิดเห็น(ถ้ามี)";
		ratingSent = "ส่งการให้คะแนนแล้ว";
		rateCompany = "ให้คะแนนบริษัทนี้";
		settings = "การตั้งค่า";
		callerIdSettings = "การตั้งค่าชื่อผู้โทร";
		missedCall = "สายไม่ได้รับ";
		// This line and the completed and unanswered call descriptions below share the same
		// opening words and differ only in the closing phrase naming the call outcome. Change the
		// shared part in all three together.
		missedCallDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังมีสายที่ไม่รับ";
		// Same text as callCompleted. noAnswerLabel also repeats noAnswer, and settingsAlt repeats
		// settings, so edit each pair together to keep them identical.
		callEnded = "เสร็จสิ้นการโทร";
		completedCallDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังเสร็จสิ้นการโทร";
		noAnswerLabel = "ไม่ตอบรับ";
		unansweredCallDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังไม่มีการรับสาย";
		realTimeCallerId = "ชื่อผู้โทรตามเวลาจริง";
		realTimeCallerIdDescription = "ระบุชื่อผู้โทร - แม้ว่าจะไม่ได้อยู่ในรายชื่อติดต่อของคุณ";
		extras = "เพิ่มเติม";
		showCallerIdForContacts = "แสดงชื่อผู้โทรเพื่อติดต่อในรายชื่อผู้ติดต่อของคุณ";
		realTimeCallerIdPosition = "ตำแหน่งชื่อผู้โทรตามเวลาจริง";
		placement = "การกำหนด";
		// The top, center and bottom values are the position choices that go with
		// realTimeCallerIdPosition and placement.
		top = "สูงสุด";
		center = "ศูนย์กลาง";
		bottom = "ต่ำสุด";
		about = "เกี่ยวกับ";
		readTermsAndPrivacy = "อ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		version = "เวอร์ชั่น";
		currentScreen = "หน้าจอปัจจุบัน";
		changesTakeEffect = "การเปลี่ยนแปลงจะเกิดขึ้นในอีกไม่กี่นาที";
		pleaseNote = "โปรดสังเกต";
		realTimeCallerIdRequirement = "ชื่อผู้โทรตามเวลาจริงจะใช้งานได้ก็ต่อเมื่อมีการเปิดการใช้งานฟีเจอร์ชื่อผู้โทรอื่นอย่างน้อยหนึ่งฟีเจอร์";
		freeCallerId = "ชื่อผู้โทรฟรี";
		// The text after the blank line is the same string as readTermsAndPrivacy, so keep the two
		// in step.
		freeCallerIdDescription = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nอ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		settingsAlt = "การตั้งค่า";
		// Opens with the same paragraph as freeCallerIdDescription and differs only after the
		// blank line, so edit both when the shared part changes.
		freeCallerIdDescriptionEula = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nการใช้บริการนี้ จะถือว่าคุณได้ยอมรับข้อตกลงอนุญาตให้ใช้สิทธิ์แก่ผู้ใช้ปลายทาง และนโยบายความเป็นส่วนตัว (รวมถึงข้อมูลเกี่ยวกับคุ้กกี้) แล้ว หากคุณไม่ยอมรับ กรุณาปิดการใช้งาน Caller ID ในการตั้งค่า";
		goToApp = "ไปยังแอพพลิเคชั่น";
	}
}
