/*
 * Describes one attachment as string fields bound to XML by JAXB field access under their exact
 * field names. The fields hold the file name, MIME type, extension, issue key and type, a
 * SummitAi_key, a response and message, and the file content as a Base64 string. Nothing here
 * encodes or decodes the content; callers supply and read the Base64 text themselves.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateAttachmentJiraToSummitAI {

    @XmlElement
    private String attachmentFileName;
    @XmlElement
    private String attachmentMimetype;

    @XmlElement
    private String attachmentFileExtention;
    @XmlElement
    private String issuekey;
    @XmlElement
    private String issuetype;
    /**
     * SummitAi_key and Response keep their capital letters in their element names. These two and
     * message have package access, so same-package code can write them directly.
     */
    @XmlElement
    String SummitAi_key;
    @XmlElement
    String Response;
    @XmlElement
    String message;
    
    /**
     * Holds the whole file as one string, so the marshalled XML grows with the attachment size.
     */
    @XmlElement
    private String base64FileString;

   

	public String getSummitAi_key() {
        return SummitAi_key;
    }

    public void setSummitAi_key(String summitAi_key) {
        SummitAi_key = summitAi_key;
    }

    public String getIssuetype() {
        return issuetype;
    }

    public void setIssuetype(String issuetype) {
        this.issuetype = issuetype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getAttachmentMimetype() {
        return attachmentMimetype;
    }

    public void setAttachmentMimetype(String attachmentMimetype) {
        this.attachmentMimetype = attachmentMimetype;
    }

    public String getIssuekey() {
        return issuekey;
    }

    public void setIssuekey(String issuekey) {
        this.issuekey = issuekey;
    }

    public String getAttachmentFileExtention() {
        return attachmentFileExtention;
    }

    public void setAttachmentFileExtention(String attachmentFileExtention) {
        this.attachmentFileExtention = attachmentFileExtention;
    }

	public String getBase64FileString() {
		return base64FileString;
	}

	public void setBase64FileString(String base64FileString) {
		this.base64FileString = base64FileString;
	}

	public String getResponse() {
		return Response;
	}

	public void setResponse(String response) {
		Response = response;
	}

	/**
	 * Lists every field in declaration order, including the full Base64 content, so the output is
	 * as long as the file's encoding, and null fields print as the text null. The label reads
	 * UpdateAttachmentJira, so log searches must use that text rather than the class name.
	 */
	@Override
	public String toString() {
		return "UpdateAttachmentJira{" +
				"attachmentFileName='" + attachmentFileName + '\'' +
				", attachmentMimetype='" + attachmentMimetype + '\'' +
				", attachmentFileExtention='" + attachmentFileExtention + '\'' +
				", issuekey='" + issuekey + '\'' +
				", issuetype='" + issuetype + '\'' +
				", SummitAi_key='" + SummitAi_key + '\'' +
				", Response='" + Response + '\'' +
				", message='" + message + '\'' +
				", base64FileString='" + base64FileString + '\'' +
				'}';
	}
}
