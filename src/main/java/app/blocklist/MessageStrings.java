package app.blocklist;

/**
 * Thai texts for the fields of LocalizedStrings.StringsBase, all set once in the constructor. A
 * field not assigned here keeps whatever value the base class gives it.
 */
public final class MessageStrings extends LocalizedStrings.StringsBase {
	/**
	 * Protected in a final class, so only code in app.blocklist can create an instance.
	 */
	protected MessageStrings() {
		noResultMessage = "ไม่มีผลการค้นหาเพราะการครอบคลุมของเครือข่ายต่ำ";
		digitCountMessage = "หมายเลขส่วนตัว...";
		calculatingMessage = "กำลังค้นหา...";
		callCompletedMessage = "เสร็จสิ้นการโทร";
		notReceivedMessage = "ไม่ตอบรับ";
		ellipsisMessage = "อื่นๆ";
		blockCallerMessage = "โทรอีกครั้ง";
		blockCallMessage = "โทรเลย!";
		saveLabel = "บันทึก";
		// Keep the ##1 token unchanged when editing this text, because it is part of the string as
		// stored.
		failedNumberMessage = "สายไม่ได้รับเมื่อ: ##1";
		savedBlockMessage = "บันทึกการติดต่อแล้ว";
		deletedMessage = "ติดต่อใหม่";
		sendLabel = "ส่ง";
		inLabel = "พบใน";
		inContactsMessage = "พบในรายชื่อผู้ติดต่อ";
		enterCodeMessage = "เขียนข้อคิดเห็น(ถ้ามี)";
		sentWaitMessage = "ส่งการให้คะแนนแล้ว";
		letMeMessage = "ให้คะแนนบริษัทนี้";
		setValueLabel = "การตั้งค่า";
		setValueNameMessage = "การตั้งค่าชื่อผู้โทร";
		notReceivedShortMessage = "สายไม่ได้รับ";
		blockedNumberHelpMessage = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังมีสายที่ไม่รับ";
		// Same text as callCompletedMessage. notReceivedLabel also repeats notReceivedMessage, and
		// setValueLabelAlt repeats setValueLabel, so edit each pair together to keep them
		// identical.
		callSuccessMessage = "เสร็จสิ้นการโทร";
		blockedCallEndMessage = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังเสร็จสิ้นการโทร";
		notReceivedLabel = "ไม่ตอบรับ";
		blockedNoReceiveMessage = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังไม่มีการรับสาย";
		callerNameTimeMessage = "ชื่อผู้โทรตามเวลาจริง";
		callerNameNoticeMessage = "ระบุชื่อผู้โทร - แม้ว่าจะไม่ได้อยู่ในรายชื่อติดต่อของคุณ";
		addNewLabel = "เพิ่มเติม";
		showCallerNameMessage = "แสดงชื่อผู้โทรเพื่อติดต่อในรายชื่อผู้ติดต่อของคุณ";
		setCallerNameLabel = "ตำแหน่งชื่อผู้โทรตามเวลาจริง";
		blockActionLabel = "การกำหนด";
		showAllLabel = "สูงสุด";
		soundOffLabel = "ศูนย์กลาง";
		bestLabel = "ต่ำสุด";
		aboutLabel = "เกี่ยวกับ";
		usageTermsMessage = "อ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		serverMessage = "เวอร์ชั่น";
		pointMessage = "หน้าจอปัจจุบัน";
		chargeMessage = "การเปลี่ยนแปลงจะเกิดขึ้นในอีกไม่กี่นาที";
		programMessage = "โปรดสังเกต";
		callerNameUsageMessage = "ชื่อผู้โทรตามเวลาจริงจะใช้งานได้ก็ต่อเมื่อมีการเปิดการใช้งานฟีเจอร์ชื่อผู้โทรอื่นอย่างน้อยหนึ่งฟีเจอร์";
		freeCallerNameLabel = "ชื่อผู้โทรฟรี";
		freeCallerNameNoticeMessage = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nอ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		setValueLabelAlt = "การตั้งค่า";
		// Opens with the same paragraph as freeCallerNameNoticeMessage and differs only after the
		// blank line, so edit both when the shared part changes.
		freeCallerNameTermsMessage = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nการใช้บริการนี้ จะถือว่าคุณได้ยอมรับข้อตกลงอนุญาตให้ใช้สิทธิ์แก่ผู้ใช้ปลายทาง และนโยบายความเป็นส่วนตัว (รวมถึงข้อมูลเกี่ยวกับคุ้กกี้) แล้ว หากคุณไม่ยอมรับ กรุณาปิดการใช้งาน Caller ID ในการตั้งค่า";
		appSettingsLabel = "ไปยังแอพพลิเคชั่น";
	}
}
